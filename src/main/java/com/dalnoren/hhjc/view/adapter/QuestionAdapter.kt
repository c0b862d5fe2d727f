/*
 * Lists questions whose answer text opens and closes when the title area is tapped. The open state
 * is kept in the adapter-wide expanded set rather than in the views, because holders are recycled.
 * The click handler updates both the view and the set, and bind rebuilds visibility from the set.
 */
package com.dalnoren.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.Question

class QuestionAdapter(private val list: List<Question>) : RecyclerView.Adapter<QuestionAdapter.QuestionHolder>() {
    /**
     * Positions of the questions whose content is expanded.
     */
    private val expanded = HashSet<Int>()

    inner class QuestionHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val layer: Layer = view.findViewById(R.id.hhjc_question_layer_title)
        private val tvTitle: TextView = view.findViewById(R.id.hhjc_question_tv_title)
        private val tv: TextView = view.findViewById(R.id.hhjc_question_tv_content)

        init {
            layer.setOnClickListener {
                // The current visibility of the answer decides which way the toggle goes for the
                // tapped row.
                if (tv.visibility == View.GONE) {
                    // The state is kept per position, so bind restores it for each question.
                    tv.visibility = View.VISIBLE
                    // bindingAdapterPosition is read at tap time, so the set receives the row's
                    // current position. For example, opening the third question adds 2.
                    expanded.add(bindingAdapterPosition)
                } else {
                    tv.visibility = View.GONE
                    expanded.remove(bindingAdapterPosition)
                }
            }
        }

        private var mData: Question? = null

        /**
         * The position selects the question's own expanded or collapsed state.
         */
        fun bind(data: Question, position: Int) {
            mData = data
            tvTitle.text = data.title
            tv.text = data.content
            // A holder reused from an open row closes again unless its new position is in the set.
            tv.visibility = if (position in expanded) View.VISIBLE else View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hhjc_holder_question, parent, false)
        return QuestionHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        holder.bind(list[position], position)
    }
}
