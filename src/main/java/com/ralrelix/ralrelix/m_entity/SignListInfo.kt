package com.ralrelix.ralrelix.m_entity

/** A day of the sign-in calendar (App.IdentityLogin.Actions): the coins that day's sign-in gives. */
class SignListInfo {
    var coins: Int = 0
}
