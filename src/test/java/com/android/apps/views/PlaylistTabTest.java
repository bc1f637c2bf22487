package com.android.apps.views;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.android.apps.R;
import com.android.apps.components.block.BlockView;
import com.android.apps.host.HostApp;
import com.android.apps.host.Launcher;
import com.android.apps.views.fragments.online.OnlineContentFragment;
import com.android.apps.views.fragments.online.playlist.PlaylistFragment;
import com.android.apps.views.fragments.playlist.PlaylistDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PlaylistTabTest {

    private static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) if (type.isInstance(fragment)) return type.cast(fragment);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void blocksLoadOnceAndAPlaylistTileOpensItsVideos() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Launcher.settle(activity);
        OnlineContentFragment online = fragment(activity.getSupportFragmentManager().getFragments(), OnlineContentFragment.class);
        PlaylistFragment playlists = fragment(online.getChildFragmentManager().getFragments(), PlaylistFragment.class);

        playlists.load();
        Launcher.settle(activity);
        LinearLayout blocks = playlists.getView().findViewById(R.id.linearLayoutRootFragmentPlaylist);
        BlockView moods = (BlockView) blocks.getChildAt(0);
        RecyclerView tiles = moods.getListItem().getRecyclerView();
        assertEquals(3, tiles.getAdapter().getItemCount());
        assertTrue(moods.isLoaded());

        playlists.load();
        Launcher.settle(activity);
        assertEquals(3, tiles.getAdapter().getItemCount());

        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Launcher.settle(activity);
        PlaylistDetailsFragment details = (PlaylistDetailsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.layoutFragmentContainer);
        RecyclerView videos = details.getView().<cyrivik.loadingrecyclerview.LoadingRecyclerView>findViewById(R.id.listItems).getRecyclerView();
        assertTrue(videos.getAdapter().getItemCount() > 0);
    }
}
