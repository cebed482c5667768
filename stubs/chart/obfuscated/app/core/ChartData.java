/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): the data of a chart;
 * nothing reads its members.
 */
package obfuscated.app.core;

public class ChartData {
}
