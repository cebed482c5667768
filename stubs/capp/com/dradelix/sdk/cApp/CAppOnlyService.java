/*
 * Stand-in for the maker's cApp SDK second job service (the SDK is not served and is not rebuilt):
 * the job that TrackingUtils.initialize schedules with id 7567; like CAppService, a run does no work.
 */
package com.dradelix.sdk.cApp;

public class CAppOnlyService extends CAppService {
}
