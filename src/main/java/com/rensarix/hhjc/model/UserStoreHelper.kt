/*
 * Reads, saves and clears the logged-in user in a proto-backed DataStore, where an empty token
 * marks that nobody is logged in.
 */
package com.rensarix.hhjc.model

import android.content.Context
import com.rensarix.hhjc.model.response.LoginData
import kotlinx.coroutines.flow.first

class UserStoreHelper {

    suspend fun getLoginUser(context: Context) =
        context.getLoginUserStore().data.first().run {
            // An empty stored token maps to null, meaning not logged in.
            if (token == "") {
                null
            } else {
                LoginData(token = token, user = proto2User(user))
            }
        }

    suspend fun updateLoginUser(context: Context, loginData: LoginData) {
        context.getLoginUserStore().updateData {
            it.toBuilder().setUser(loginData.user.toProtoUser()).setToken(loginData.token).build()
        }
    }

    suspend fun removeLoginUser(context: Context) {
        context.getLoginUserStore().updateData {
            // Logout blanks only the token and keeps the stored user. After this call,
            // getLoginUser returns null.
            it.toBuilder().setUser(it.user).setToken("").build()
        }
    }
}
