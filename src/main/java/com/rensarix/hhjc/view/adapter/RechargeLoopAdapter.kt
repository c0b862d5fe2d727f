/*
 * Drives an endless, repeating list of fixed testimonial cards, each with a round avatar, a
 * nickname and a comment. The constructor appends four entries to the list it is given.
 * getItemCount reports Int.MAX_VALUE, and onBindViewHolder wraps each position back into the list
 * with a modulo, so scrolling keeps cycling through the same items. Avatars are resource ids
 * loaded by Glide with a placeholder and a circle crop.
 */
package com.rensarix.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.FlipperItem

class RechargeLoopAdapter(private val list: ArrayList<FlipperItem>) : RecyclerView.Adapter<RechargeLoopAdapter.LoopHolder>() {
    /**
     * The four entries are added to the caller's own ArrayList, after any items it already holds,
     * so the list is never empty when binding.
     */
    init {
        list.add(FlipperItem(R.mipmap.recharge_flipper_head, "观众甲", "星河剧场里面有精选超多优质短剧，在线观看，资源齐全，画质高清，超多短剧一站网罗，发现更多精彩，空闲时间看短剧，收获更多乐趣。", 0));
        list.add(FlipperItem(R.mipmap.recharge_flipper_head2, "观众乙", "短剧类型很丰富，追了好几部剧，每天都有更新的新剧，解决了剧荒的烦恼。视频速度很快，观看流程不卡顿。", 0));
        list.add(FlipperItem(R.mipmap.recharge_flipper_head3, "观众丙", "星河短剧有大量短剧资源，帮助我快速找到自己感兴趣的内容，各个短剧符合大众的口味，完成每日签到还能领取大奖。", 0));
        list.add(FlipperItem(R.mipmap.recharge_flipper_head4, "观众丁", "一款拥有海量正版资源的短剧播放软件，内容题材丰富多样，情节演绎引人入胜，提供更优的播放体验。精彩短剧，就在星河剧场!", 0))
    }

    inner class LoopHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivHead: ImageView = view.findViewById(R.id.recharge_flipper_iv_head)
        private val tvNickname: TextView = view.findViewById(R.id.recharge_flipper_tv_nickname)
        private val tvComment: TextView = view.findViewById(R.id.recharge_flipper_tv_comment)

        fun bind(data: FlipperItem) {
            tvNickname.text = data.nickName
            tvComment.text = data.comment
            // head is a drawable resource id; the placeholder shows until Glide delivers the
            // circle-cropped image.
            Glide.with(ivHead)
                    .load(data.head)
                    .placeholder(R.mipmap.user_avatar_default)
                    .circleCrop()
                    .into(ivHead)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoopHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_recharge_flipper, parent, false)
        return LoopHolder(view)
    }

    override fun onBindViewHolder(holder: LoopHolder, position: Int) {
        // Example: with 4 items, position 9 gives 9 % 4 = 1, which binds the second item.
        holder.bind(list[(position % list.size)])
    }

    // Endless list; items repeat through the modulo in onBindViewHolder
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
