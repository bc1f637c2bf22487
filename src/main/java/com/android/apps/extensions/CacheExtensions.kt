package com.android.apps.extensions

import com.android.apps.realm.model.RealmCache
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.youtube.model.PlaylistItemListResponse
import com.google.api.services.youtube.model.SearchListResponse

// A cached YouTube response: its value is the response's JSON text (Youtube stores resp.toString()).

fun RealmCache.toPlaylistItemListResponse(): PlaylistItemListResponse =
        GsonFactory().fromString(value, PlaylistItemListResponse::class.java)

fun RealmCache.toSearchListResponse(): SearchListResponse =
        GsonFactory().fromString(value, SearchListResponse::class.java)
