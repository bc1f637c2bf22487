/*
 * A playlist stored in Realm, with its two enum settings kept as ordinals and its stream content
 * kept in a RealmList capped at REALM_MAX_ITEM_IN_PLAYLIST. Every mutator writes directly when the
 * Realm is already in a transaction. Otherwise it begins one, calls itself again to take that
 * direct path, and commits. Content passed by id or as StreamContent is resolved to an existing
 * RealmStreamContent, and the StreamContent forms create one when none is found. It then flows
 * into the RealmStreamContent overloads. Plain adds skip duplicates, history adds move an item to
 * the top, and recommended adds push to the front and evict from the end.
 */
package com.android.apps.realm.model

import com.android.apps.components.content.stream.StreamContent
import com.android.apps.components.content.stream.StreamContent.StreamContentType
import com.android.apps.realm.RealmUtils
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.UUID

private const val REALM_MAX_ITEM_IN_PLAYLIST = 50

open class RealmPlaylist() : RealmObject() {

    @PrimaryKey
    @Required
    var id: String = UUID.randomUUID().toString()

    var title: String = ""

    var items: RealmList<RealmStreamContent> = RealmList()

    /**
     * Stored as an ordinal, so reordering PlaylistType entries would change what saved rows mean.
     */
    var type: Int = PlaylistType.NORMAL.ordinal

    var contentType: Int = StreamContentType.YOUTUBE.ordinal

    fun getType(): PlaylistType {
        // first throws NoSuchElementException when the stored ordinal matches no entry.
        return PlaylistType.values().first { type == it.ordinal }
    }

    fun setType(type: PlaylistType) {
        if (realm.isInTransaction) {
            this.type = type.ordinal
        } else {
            // The nested call now sees an open transaction and assigns the field, and the commit
            // then persists it.
            realm.beginTransaction()
            setType(type)
            realm.commitTransaction()
        }
    }

    fun setContentType(contentType: StreamContentType) {
        if (realm.isInTransaction) {
            this.contentType = contentType.ordinal
        } else {
            realm.beginTransaction()
            setContentType(contentType)
            realm.commitTransaction()
        }
    }

    fun getContentType(): StreamContentType {
        return StreamContentType.values().first { contentType == it.ordinal }
    }

    /**
     * An id with no stored content adds nothing; nothing is created here, unlike the StreamContent
     * overload.
     */
    fun add(id: String, position: Int = -1) {
        RealmUtils.getRealmContentById(id, realm)?.let {
            add(it, position)
        }
    }

    fun add(content: StreamContent, position: Int = -1) {
        if (realm.isInTransaction) {
            // Reusing the stored object by id keeps one RealmStreamContent per id shared across
            // playlists.
            add(
                RealmUtils.getRealmContentById(content.id, realm)
                    ?: RealmUtils.createContent(content, realm),
                position
            )
        } else {
            realm.beginTransaction()
            add(content, position)
            realm.commitTransaction()
        }
    }

    /**
     * @param content RealmStreamContent
     * @param position Int
     * @param moveIfExist Boolean
     */
    fun add(content: RealmStreamContent, position: Int = -1, moveIfExist: Boolean = false) {
        if (realm.isInTransaction) {
            // Items are compared as Realm objects, so a second add of the same content is ignored
            // unless moveIfExist is set.
            if (!items.contains(content)) {
                if (position == -1) {
                    items.add(content)
                } else {
                    items.add(position, content)
                }
                // A full playlist then drops its oldest item, the last one when content went in at
                // the top and the first one otherwise, so it never grows past
                // REALM_MAX_ITEM_IN_PLAYLIST.
                if (items.size > REALM_MAX_ITEM_IN_PLAYLIST) {
                    // With 50 items, an add at position 0 makes 51 and removes index 50, the old
                    // last item. An append, or an insert at position 10, removes index 0 instead.
                    items.removeAt(if (position == 0) items.size - 1 else 0)
                }
                // Returning here keeps a fresh insert from falling into the move branch.
                return
            } else if (moveIfExist) {
                // move the existing item to the given position, or to the end
                val indexExist = items.indexOf(content)
                if (position == -1) {
                    // With position -1 an existing item moves to the end, matching where an append
                    // would put it.
                    items.move(indexExist, items.size - 1)
                } else {
                    items.move(indexExist, position)
                }
            }
        } else {
            realm.beginTransaction()
            add(content, position, moveIfExist)
            realm.commitTransaction()
        }
    }

    fun addAllToRecommended(items: List<StreamContent>) {
        if (realm.isInTransaction) {
            items.forEach {
                addToRecommended(it)
            }
        } else {
            realm.beginTransaction()
            addAllToRecommended(items)
            realm.commitTransaction()
        }
    }

    /**
     * @param content StreamContent
     * Add item to Recommended playlist
     */
    fun addToRecommended(content: StreamContent) {
        if (realm.isInTransaction) {
            val realmContent = RealmUtils.getRealmContentById(content.id, realm)
                ?: RealmUtils.createContent(content, realm)
            addToRecommended(realmContent)
        } else {
            realm.beginTransaction()
            addToRecommended(content)
            realm.commitTransaction()
        }
    }

    /**
     * @param realmContent RealmStreamContent
     * Add item to Recommended playlist
     */
    fun addToRecommended(realmContent: RealmStreamContent) {
        if (realm.isInTransaction) {
            when {
                // Below the cap, existing content moves to index 0 and new content is inserted
                // there. At the cap the last item is removed first, even when the content is
                // already present, and the call repeats.
                items.size < REALM_MAX_ITEM_IN_PLAYLIST -> {
                    val containedIndex = items.indexOf(realmContent)
                    if (containedIndex >= 0) {
                        items.move(containedIndex, 0)
                    } else {
                        items.add(0, realmContent)
                    }
                }
                else -> {
                    items.remove(items.last())
                    addToRecommended(realmContent)
                }
            }
        } else {
            realm.beginTransaction()
            addToRecommended(realmContent)
            realm.commitTransaction()
        }
    }

    /**
     * History always puts content at the top. Content already present is moved there rather than
     * duplicated, and the oldest entry drops off the end at the cap.
     */
    fun addToHistory(content: StreamContent) {
        if (realm.isInTransaction) {
            add(
                RealmUtils.getRealmContentById(content.id, realm)
                    ?: RealmUtils.createContent(content, realm),
                0,
                moveIfExist = true
            )
        } else {
            realm.beginTransaction()
            addToHistory(content)
            realm.commitTransaction()
        }
    }

    /**
     * Returns false when no stored content has this id, as well as when it is not in this
     * playlist.
     */
    fun contains(id: String): Boolean {
        return RealmUtils.getRealmContentById(id, realm)?.let {
            items.contains(it)
        } ?: false
    }

    fun remove(id: String) {
        if (realm.isInTransaction) {
            RealmUtils.getRealmContentById(id, realm)?.let {
                // contains resolves the id a second time; an id unknown to Realm never reaches
                // this check.
                if (contains(id)) {
                    items.remove(it)
                }
            }
        } else {
            realm.beginTransaction()
            remove(id)
            realm.commitTransaction()
        }
    }

    fun clear() {
        if (realm.isInTransaction) {
            items.clear()
        } else {
            realm.beginTransaction()
            clear()
            realm.commitTransaction()
        }
    }

    fun delete() {
        if (realm.isInTransaction) {
            // Clearing the list removes only the links; the RealmStreamContent objects stay stored
            // for other playlists.
            items.clear()
            deleteFromRealm()
        } else {
            // executeTransaction commits on success and cancels the transaction if the block
            // throws.
            realm.executeTransaction {
                items.clear()
                deleteFromRealm()
            }
        }
    }

    fun setPlaylistTitle(text: String) {
        if (realm.isInTransaction) {
            title = text
        } else {
            realm.beginTransaction()
            setPlaylistTitle(text)
            realm.commitTransaction()
        }
    }
}
