/*
 * Turns each system playlist section from SoundCloudStorage into one editor-selection row of a
 * content list, titled from a string resource.
 */
package com.android.apps.views.fragments.editorchoice

import com.android.apps.R
import com.android.apps.components.content.editorchoice.EditorSelectionContent
import com.android.apps.utils.soundcloud.SoundCloudStorage
import com.android.apps.views.fragments.ContentListFragment

/**
 * The "soundcloud_editor_choice" main tab: one row per SoundCloud selection of system playlists.
 */
class EditorChoiceFragment : ContentListFragment() {

    /**
     * Falls back to a fixed English title when the fragment has no context, such as before it is
     * attached.
     */
    override fun getFragmentTitle(): String = context?.getString(R.string.text_editor_choice) ?: "Editor's Choice"

    override fun getContents() = SoundCloudStorage.listSystemPlaylistSection().map { EditorSelectionContent(it) }
}
