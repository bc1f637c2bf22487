package com.android.apps.realm.model

import cyrivik.loadingrecyclerview.content.Content
import com.android.apps.components.content.stream.StreamContent
import com.android.apps.realm.RealmUtils
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Collections

open class RealmPlaybackQueue() : RealmObject() {

  var index: Int = -1

  var list: RealmList<RealmStreamContent> = RealmList()

  var idListForShuffle: RealmList<String> = RealmList()

  var isEnableShuffle: Boolean = false

  var isPlaying: Boolean = false

  /**
   * Realm writes need an open transaction; without one, this opens it, repeats the call inside,
   * then commits. A queue not stored in a realm is written directly.
   */
  fun updateIndex(index: Int) {
    if (realm?.isInTransaction != false) {
      this.index = index

    } else {
      this.realm?.beginTransaction()
      updateIndex(index)
      this.realm?.commitTransaction()
    }
  }

  fun updateNowPlaying(isPlaying: Boolean) {
    if (realm?.isInTransaction != false) {
      this.isPlaying = isPlaying

    } else {
      this.realm?.beginTransaction()
      updateNowPlaying(isPlaying)
      this.realm?.commitTransaction()
    }
  }

  /**
   * Both neighbours clamp at the ends: with three items, index 2 gives next 2 and index 0 gives
   * previous 0.
   */
  fun getPrevIndex(): Int = if (index > 0) index - 1 else index

  fun getNextIndex(): Int = if (index < list.size - 1) index + 1 else index

  fun getCurrentPlayingFile() = try {
    // Index -1 passes this check; the exception from the lookup is caught and null returned.
    if (list.size > index) {
      list[index]
    } else {
      null
    }
  } catch (e: Exception) {
    e.printStackTrace()
    null
  }

  fun setShuffleState(enabled: Boolean) {
    this.realm?.executeTransaction {
      isEnableShuffle = enabled
    }
  }

  fun updateQueue(listFiles: List<Content>) {
    if (this.realm?.isInTransaction != false) {
      // Resetting to -1 leaves the queue unplayable until an index is set; non-stream items are
      // skipped.
      index = -1
      list.clear()
      listFiles.forEach {
        if (it is StreamContent) {
          list.add(RealmUtils.getRealmContentById(it.id, realm) ?: RealmUtils.createContent(it, realm))
        }
      }
    } else {
      this.realm?.beginTransaction()
      updateQueue(listFiles)
      this.realm?.commitTransaction()
    }
  }

  fun updateQueue(listFiles: RealmList<RealmStreamContent>) {
    if (this.realm.isInTransaction) {
      index = -1
      list.clear()
      list.addAll(listFiles)
    } else {
      this.realm.beginTransaction()
      updateQueue(listFiles)
      this.realm.commitTransaction()
    }
  }

  fun enableShuffle() {
    if (list.size <= 1){
      return
    }
    // store current playing id
    // cache the original order of ids
    // shuffle current list

    this.realm?.executeTransaction {
      isEnableShuffle = true
      val itemId = list.getOrNull(index)?.id
      list.forEach {
        // Records the pre-shuffle order so disableShuffle can restore it.
        idListForShuffle.add(it.id)
      }

      Collections.shuffle(list)

      // find new position
      index = list.indexOfFirst { it.id == itemId }
    }
  }

  fun disableShuffle() {
    this.realm?.executeTransaction {
      isEnableShuffle = false
      val itemId = list.getOrNull(index)?.id
      var count = 0

      // restore the original order from the cached ids
      idListForShuffle.forEach {
        val pos = list.indexOfFirst { content -> content.id == it }
        if (pos == -1) {
          // an id no longer queued is skipped
          return@forEach
        }
        if (pos != count) {
          list.move(pos, count)
        }
        count++
      }

      idListForShuffle.clear()

      // find new position
      index = list.indexOfFirst { it.id == itemId }
    }
  }

  fun move(before: Int, after: Int) {
    this.realm?.executeTransaction {
      // Index follows the current item, whether it is moved or shifted by the move.
      if (index == before) {
        index = after
      } else if (index in (before + 1)..after) {
        index--
      } else if (index in after until before) {
        index++
      }
      list.move(before, after)
    }
  }

  fun addTo(content: StreamContent, position: Int, allowDuplicate: Boolean = false) {
    if (realm.isInTransaction) {
      val realmItem =
        RealmUtils.getRealmContentById(content.id, realm)
          ?: RealmUtils.createContent(content, this.realm)
      addTo(track = realmItem, position = position, allowDuplicate = allowDuplicate)

    } else {
      this.realm.beginTransaction()
      addTo(content, position, allowDuplicate)
      this.realm.commitTransaction()
    }
  }

  fun addTo(track: RealmStreamContent, position: Int, allowDuplicate: Boolean = false) {
    if (realm.isInTransaction) {
      // An already-queued item is moved to the front instead of added again.
      if (list.contains(track) && !allowDuplicate) {
        if (list.contains(track)) {
          val from = list.indexOf(track)
          if (from == index) {
            index = 0
          } else if (from > index && index >= 0) {
            index++
          }
          list.move(from, 0)
        }
        return
      }
      when (position) {
        -1 -> list.add(track)
        else -> list.add(position, track)
      }
      // the current item shifts right when the track goes at or before it
      if (position in 0..index) {
        index++
      }
    } else {
      this.realm.beginTransaction()
      addTo(track, position, allowDuplicate)
      this.realm.commitTransaction()
    }
  }

  fun isPlayable(): Boolean = list.size > 0 && index >= 0 && list.size > index

  /**
   * clear all item, except current playing item
   */

  fun clear() {
    if (realm?.isInTransaction != false) {
      // Keeps only the item at index, which then sits at position 0; with no such item the
      // queue is emptied and index is -1.
      (list.size - 1 downTo 0).filter { it != index }.forEach {
        list.removeAt(it)
      }
      index = if (list.isEmpty()) -1 else 0

    } else {
      this.realm?.beginTransaction()
      clear()
      this.realm?.commitTransaction()
    }
  }

  fun removeItem(videoId: String): Int {
    var pos = 0
    if (realm?.isInTransaction != false) {
      val item = list.find {
        it.id == videoId
      }
      item?.let {
        val itemPos = list.indexOf(it)
        // Removing the current item stops playback and returns the previous position if it was
        // last (three items, index 2 gives 1), else 0; other removals return 0.
        if (itemPos == index) {
          pos = if (itemPos == list.size - 1) {
            itemPos - 1
          } else {
            0
          }
          isPlaying = false
        } else if (itemPos < index) {
          index--
        }
        list.remove(it)
      }
    } else {
      realm?.beginTransaction()
      pos = removeItem(videoId)
      realm?.commitTransaction()
    }
    return pos
  }

  companion object {
    const val QUEUE_ID = "queue"
  }
}
