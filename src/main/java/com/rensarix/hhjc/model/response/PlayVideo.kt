/*
 * Describes one playable video episode and makes it Parcelable so it can pass between Android
 * components. writeToParcel writes the seven fields in declaration order (four ints, two strings,
 * one int), and createFromParcel reads them back in exactly that order, so both must change
 * together.
 */
package com.rensarix.hhjc.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 视频播放
 * @param num 集数
 * @param buy_status 购买状态
 * @param is_looking 是否可试看
 * @param price 价格
 * @param title 视频标题
 * @param video_url 视频地址
 * @param video_id 视频ID
 */
data class PlayVideo (
    val num: Int,
    var buy_status: Int,
    val is_looking: Int,
    val price: Int,
    val title: String,
    val video_url: String,
    var video_id: Int
): Parcelable {
    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayVideo> {
        override fun createFromParcel(parcel: Parcel): PlayVideo {
            // Arguments follow the write order; both strings use !!, so a parcel holding a null
            // title or video_url throws NullPointerException here.
            return PlayVideo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlayVideo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        parcel.writeInt(buy_status)
        parcel.writeInt(is_looking)
        parcel.writeInt(price)
        parcel.writeString(title)
        parcel.writeString(video_url)
        parcel.writeInt(video_id)
    }

}
