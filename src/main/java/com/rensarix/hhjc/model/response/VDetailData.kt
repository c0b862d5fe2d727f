/*
 * Holds one video's detail fields and a mutable list of PlayVideo entries, where the collect flag
 * and the list can change after construction.
 */
package com.rensarix.hhjc.model.response

data class VDetailData (
        val video_id: Int, val actors: String, val cate_name: String, val content: String, val director: String,
        var is_collect: Int, val now_num: Int, val pic: String, val pic2: String, val time: String,
        val title: String, val total_num: Int, val update_num: Int, var video_list: MutableList<PlayVideo>
){
    /**
     * Delegates to the primary constructor with a new empty mutableListOf, so each instance built
     * this way gets its own list to fill.
     */
    constructor(video_id: Int, actors: String, cate_name: String, content: String, director: String, is_collect: Int, now_num: Int, pic: String, pic2: String, time: String, title: String, total_num: Int, update_num: Int)
            :this(video_id, actors, cate_name, content, director, is_collect, now_num, pic, pic2, time, title, total_num, update_num,  mutableListOf<PlayVideo>())
}
