/*
 * Shows one SelectionItem as a list card, with a gradient background coloured by its position and
 * the item's title and description. Tapping it pushes an EditorChoiceContentFragment for the same
 * item. The one layout id serves as both the view layout and the view type.
 */
package com.android.apps.components.content.editorchoice

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import cyrivik.loadingrecyclerview.content.Content
import cyrivik.loadingrecyclerview.content.ContentViewHolder
import com.android.apps.R
import com.android.apps.extensions.getPx
import com.android.apps.utils.fragmentmanager.FragmentUtils
import com.android.apps.utils.getColorByPosition
import com.android.apps.utils.lighter
import com.android.apps.views.fragments.editorchoice.EditorChoiceContentFragment
import com.wrapper.soundcloud.library.model.SelectionItem

class EditorSelectionContent(private val selectionItem: SelectionItem) : Content() {


    override fun bindViewHolder(holder: ContentViewHolder?, position: Int) {
        super.bindViewHolder(holder, position)
        holder?.apply {
            //set background
            val mainColor = getColorByPosition(context, position)
            // Goes from mainColor at the bottom to the same colour lightened by 0.4 at the top, so
            // neighbouring positions get different colours.
            val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(mainColor
                    , lighter(mainColor, 0.4f))
            )
            // The radius is the value 10 converted by getPx, giving rounded card corners.
            gradientDrawable.cornerRadius = 10.getPx()
            itemView.background = gradientDrawable

            //set contents
            findViewById<TextView>(R.id.textTitle)?.apply {
                this.text = selectionItem.title
            }

            findViewById<TextView>(R.id.textSubTitle)?.apply {
                this.text = selectionItem.description
            }
        }

    }

    override fun onItemClick(view: View?) {
        // The pushed fragment receives the same SelectionItem that was bound to this card.
        FragmentUtils.push(EditorChoiceContentFragment.Companion.getInstance(selectionItem), true)
    }

    override fun getViewLayout(): Int = R.layout.item_editor_choice

    override fun getViewType(): Int = R.layout.item_editor_choice
}
