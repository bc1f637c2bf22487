/*
 * Stateless function that hands back the video list it receives. The video fragment uses it as the
 * mapping step of its fetch chain, so the list type reads as List<? extends VideoContent>.
 */
package com.android.apps.views.fragments.video.videos;

import com.android.apps.components.content.video.VideoContent;

import io.reactivex.functions.Function;

import java.util.List;

// Identity mapping over the fetched video list.
final class VideoListIdentity implements Function<List<VideoContent>, List<? extends VideoContent>> {
    public static final VideoListIdentity INSTANCE;

    VideoListIdentity() {
    }

    static {
        VideoListIdentity videoListIdentity = new VideoListIdentity();
        // Single shared instance, created once in the static initializer.
        INSTANCE = videoListIdentity;
    }

    @Override
    public final List<VideoContent> apply(List<VideoContent> videoContentList) {
        return videoContentList;
    }
}
