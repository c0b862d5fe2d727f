/*
 * Declares the app's DataStore instances as Context extension properties backed by file-named
 * delegates: one preferences file and two proto files, each proto file read and written through
 * its own serializer.
 */
package com.rensarix.hhjc.model

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.Preferences
import com.rensarix.hhjc.model.datastore.BannerMenuSerializer
import com.rensarix.hhjc.model.datastore.LoginUserSerializer
import com.rensarix.hhjc.model.proto.ProtoBannerMenu
import com.rensarix.hhjc.model.proto.ProtoLoginRpsData

// 设置项 (launcher_agree, cache_oaid, agree, vip_agree, showSelect), 两个名字是同一个 store
val Context.preferencesDataStore: DataStore<Preferences> by androidx.datastore.preferences.preferencesDataStore(name = "hhjc_settings")

/**
 * The property getter already compiles to getPreferencesDataStore(Context), so this function needs
 * another JVM name to avoid a clash.
 */
@JvmName("preferencesDataStoreOf")
fun Context.getPreferencesDataStore(): DataStore<Preferences> = preferencesDataStore

// 首页 banner 与菜单
val Context.bannerMenuStore: DataStore<ProtoBannerMenu> by dataStore(
    fileName = "banner_menu.pb",
    serializer = BannerMenuSerializer()
)

// 登录用户
private val Context.loginStore: DataStore<ProtoLoginRpsData> by dataStore(
    fileName = "login_user.pb",
    serializer = LoginUserSerializer()
)

/**
 * Only public way to reach the private login store.
 */
fun Context.getLoginUserStore(): DataStore<ProtoLoginRpsData> = loginStore
