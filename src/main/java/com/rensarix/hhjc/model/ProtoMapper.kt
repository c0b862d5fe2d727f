/*
 * Converts between the proto messages kept in DataStore and the response entities, so the login
 * user and the home banner and menu can be saved and rebuilt. Whole numbers are widened to Long on
 * the way into proto and narrowed with toInt on the way back. toInt keeps only the low 32 bits of
 * a larger stored value.
 */
package com.rensarix.hhjc.model

import com.rensarix.hhjc.model.proto.ProtoBannerMenu
import com.rensarix.hhjc.model.proto.ProtoLoginUser
import com.rensarix.hhjc.model.proto.protoBannerMenu
import com.rensarix.hhjc.model.proto.protoJumpParam
import com.rensarix.hhjc.model.proto.protoJumpParamX
import com.rensarix.hhjc.model.proto.protoLoginUser
import com.rensarix.hhjc.model.proto.protoMenu
import com.rensarix.hhjc.model.proto.protoVideoBanner
import com.rensarix.hhjc.model.response.BannerMenuData
import com.rensarix.hhjc.model.response.JumpParam
import com.rensarix.hhjc.model.response.JumpParamX
import com.rensarix.hhjc.model.response.Menu
import com.rensarix.hhjc.model.response.User
import com.rensarix.hhjc.model.response.VideoBanner

/**
 * proto 与接口实体之间的转换
 */
fun proto2User(user: ProtoLoginUser): User = User(
    open_id = user.openId,
    alipay_userid = user.alipayUserid,
    code = user.code,
    diamond = user.diamond.toInt(),
    diamond_money = user.diamondMoney.toInt(),
    ercode = user.ercode,
    head = user.head,
    id = user.id.toInt(),
    is_signin_noticle = user.isSigninNoticle,
    nickname = user.nickname,
    pid = user.pid.toInt(),
    ratio_title = user.ratioTitle,
    tili = user.tili.toInt(),
    user_id = user.userId.toInt(),
    vip_end = user.vipEnd,
    vip_type = user.vipType
)

fun User.toProtoUser(): ProtoLoginUser {
    // Captured because inside the builder block, this is the builder, whose fields share names
    // such as id and code.
    val user = this
    return protoLoginUser {
        id = user.id.toLong()
        pid = user.pid.toLong()
        userId = user.user_id.toLong()
        tili = user.tili.toLong()
        diamond = user.diamond.toLong()
        diamondMoney = user.diamond_money.toLong()
        vipType = user.vip_type
        isSigninNoticle = user.is_signin_noticle
        head = user.head
        nickname = user.nickname
        code = user.code
        ercode = user.ercode
        alipayUserid = user.alipay_userid
        ratioTitle = user.ratio_title
        openId = user.open_id
        vipEnd = user.vip_end
    }
}

fun BannerMenuData.toProto(): ProtoBannerMenu {
    val data = this
    return protoBannerMenu {
        // += appends the mapped items to the repeated field, keeping list order.
        banner += data.banner.map {
            protoVideoBanner {
                content = it.content
                jumpType = it.jump_type
                pic = it.pic
                title = it.title
                // Only the video id of the jump parameter is stored.
                jumpParam = protoJumpParam { videoId = it.jump_param.video_id }
            }
        }
        menu += data.menu.map {
            protoMenu {
                jumpType = it.jump_type
                pic = it.pic
                title = it.title
                // Only the tag of the menu's jump parameter is stored.
                jumpParam = protoJumpParamX { tag = it.jump_param.tag }
            }
        }
        hbi = data.hbi
    }
}

fun ProtoBannerMenu.toBannerMenuData(): BannerMenuData = BannerMenuData(
    banner = bannerList.map {
        // Positional arguments follow the VideoBanner constructor: content, jump parameter, jump
        // type, pic, title.
        VideoBanner(it.content, JumpParam(it.jumpParam.videoId), it.jumpType, it.pic, it.title)
    },
    hbi = hbi,
    menu = menuList.map {
        // Menu takes jump parameter, jump type, pic and title in that order.
        Menu(JumpParamX(it.jumpParam.tag), it.jumpType, it.pic, it.title)
    }
)
