/*
 * Feeds a flipper-style view with one text row per entry, each filled from the
 * open_vip_flipper_text format and the entry's nickName. The constructor appends four fixed
 * entries to the list it receives, so the caller's list grows by four each time an adapter is
 * built on it. getView reuses recycled rows through a holder kept in the view tag.
 */
package com.rensarix.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.FlipperItem
import java.util.ArrayList

class FlipperAdapter(private val list: ArrayList<FlipperItem>) : BaseAdapter() {
    /**
     * Only the nickname of these entries reaches the screen; the other arguments are stored but
     * not read in this adapter.
     */
    init {
        list.add(
            FlipperItem(
                R.mipmap.recharge_flipper_head,
                "剧迷小A",
                "华禾剧场里面有精选超多优质短剧，在线观看，资源齐全，画质高清，超多短剧一站网罗，发现更多精彩，空闲时间看短剧，收获更多乐趣。",
                0
            )
        )
        list.add(
            FlipperItem(
                R.mipmap.recharge_flipper_head2,
                "剧迷小B",
                "短剧类型很丰富，追了好几部剧，每天都有更新的新剧，解决了剧荒的烦恼。视频速度很快，观看流程不卡顿。",
                0
            )
        )
        list.add(
            FlipperItem(
                R.mipmap.recharge_flipper_head3,
                "剧迷小C",
                "华禾短剧有大量短剧资源，帮助我快速找到自己感兴趣的内容，各个短剧符合大众的口味，完成每日签到还能领取大奖。",
                0
            )
        )
        list.add(
            FlipperItem(
                R.mipmap.recharge_flipper_head4,
                "剧迷小D",
                "一款拥有海量正版资源的短剧播放软件，内容题材丰富多样，情节演绎引人入胜，提供更优的播放体验。精彩短剧，就在华禾剧场!",
                0
            )
        )
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new row is inflated only when no recycled view is offered. A recycled view must carry a
     * FlipperHolder in its tag, or the cast fails.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: FlipperHolder
        if (convertView == null) {
            view =
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.holder_flipper_vip_name, parent, false)
            holder = FlipperHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as FlipperHolder
        }
        holder.bind(list[position])
        return view
    }

    /**
     * Assumes the root of holder_flipper_vip_name is a TextView; any other root makes bind throw
     * ClassCastException.
     */
    inner class FlipperHolder(private val view: View) {
        fun bind(flipperItem: FlipperItem) {
            (view as TextView).text = String
                .format(
                    view.context.getString(R.string.open_vip_flipper_text),
                    flipperItem.nickName
                )
        }
    }
}
