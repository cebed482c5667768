/*
 * Stand-in for the Kakao SDK's user models (the SDK is not served): a Kakao user, its account with
 * the consents it still needs, its profile and gender, and the token info. Built by the host (the
 * start command or a test).
 */
package com.kakao.sdk.user.model

data class User(val id: Long?, val kakaoAccount: Account?)

data class Account(
    val email: String?,
    val emailNeedsAgreement: Boolean?,
    val profile: Profile?,
    val profileNeedsAgreement: Boolean?,
    val gender: Gender?,
    val genderNeedsAgreement: Boolean?,
    val ageRangeNeedsAgreement: Boolean?
)

data class Profile(val nickname: String?, val profileImageUrl: String?)

enum class Gender { MALE, FEMALE }

data class AccessTokenInfo(val id: Long?)
