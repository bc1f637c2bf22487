package com.android.apps.realm.model;

import com.android.apps.components.content.stream.StreamContent;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmPlaybackState extends RealmObject implements com_android_apps_realm_model_RealmPlaybackStateRealmProxyInterface {
   
   private String id;
   
   private String title;
   
   private String subTitle;
   
   private String thumbnailURI;
   
   private long duration;
   
   private int timing;
   
   private boolean isShuffle;
   
   private boolean isPlaying;
   
   private int repeatMode;
   
   private int type;
   
   private boolean isLoading;
   
   public final String getId() {
      return this.realmGet$id();
   }
   
   public final void setId(String id) {
      Intrinsics.checkNotNullParameter(id, "<set-?>");
      this.realmSet$id(id);
   }
   
   public final String getTitle() {
      return this.realmGet$title();
   }
   
   public final void setTitle(String title) {
      Intrinsics.checkNotNullParameter(title, "<set-?>");
      this.realmSet$title(title);
   }
   
   public final String getSubTitle() {
      return this.realmGet$subTitle();
   }
   
   public final void setSubTitle(String subTitle) {
      Intrinsics.checkNotNullParameter(subTitle, "<set-?>");
      this.realmSet$subTitle(subTitle);
   }
   
   public final long getDuration() {
      return this.realmGet$duration();
   }
   
   public final void setDuration(long duration) {
      this.realmSet$duration(duration);
   }
   
   public final int getTiming() {
      return this.realmGet$timing();
   }
   
   public final void setTiming(int timing) {
      this.realmSet$timing(timing);
   }
   
   public final String getThumbnailURI() {
      return this.realmGet$thumbnailURI();
   }
   
   public final void setThumbnailURI(String thumbnailURI) {
      Intrinsics.checkNotNullParameter(thumbnailURI, "<set-?>");
      this.realmSet$thumbnailURI(thumbnailURI);
   }
   
   public final boolean isShuffle() {
      return this.realmGet$isShuffle();
   }
   
   public final void setShuffle(boolean shuffle) {
      this.realmSet$isShuffle(shuffle);
   }
   
   public final boolean isPlaying() {
      return this.realmGet$isPlaying();
   }
   
   public final void setPlaying(boolean playing) {
      this.realmSet$isPlaying(playing);
   }
   
   public final int getRepeatMode() {
      return this.realmGet$repeatMode();
   }
   
   public final void setRepeatMode(int repeatMode) {
      this.realmSet$repeatMode(repeatMode);
   }
   
   public final int getType() {
      return this.realmGet$type();
   }
   
   public final void setType(int type) {
      this.realmSet$type(type);
   }
   
   public final boolean isLoading() {
      return this.realmGet$isLoading();
   }
   
   public final void setLoading(boolean value) {
      Realm realm = this.getRealm();
      boolean inTransaction = realm != null && realm.isInTransaction();
      
      if (!inTransaction) {
         Realm current = this.getRealm();
         if (current != null) {
            current.beginTransaction();
         }
      }
      
      this.realmSet$isLoading(value);
      if (!inTransaction) {
         Realm current = this.getRealm();
         if (current != null) {
            current.commitTransaction();
         }
      }
   }
   
   public final RepeatMode getRepeatModeEnum() {
      RepeatMode[] modes = RepeatMode.values();
      int length = modes.length;
      RepeatMode found = null;

      for (int i = 0; i < length; ++i) {
         RepeatMode mode = modes[i];
         if (mode.ordinal() == this.realmGet$repeatMode()) {
            found = mode;
            break;
         }
      }

      if (found == null) {
         Intrinsics.throwNpe();
      }

      return found;
   }
   
   public final void setRepeatMode(RepeatMode mode) {
      Intrinsics.checkNotNullParameter(mode, "mode");
      Realm realm = this.getRealm();
      if (realm != null && realm.isInTransaction()) {
         this.realmSet$repeatMode(mode.ordinal());
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.beginTransaction();
      }
      
      this.realmSet$repeatMode(mode.ordinal());
      current = this.getRealm();
      if (current != null) {
         current.commitTransaction();
      }
   }
   
   // Outside a transaction, opens one and runs this method again inside it.
   public final void toggleShuffle() {
      Realm realm = this.getRealm();
      if (realm == null || realm.isInTransaction()) {
         this.realmSet$isShuffle(!this.realmGet$isShuffle());
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.beginTransaction();
      }
      
      this.toggleShuffle();
      current = this.getRealm();
      if (current != null) {
         current.commitTransaction();
      }
   }
   
   public final void setCurrentTiming(int time) {
      Realm realm = this.getRealm();
      if (realm == null || realm.isInTransaction()) {
         this.realmSet$timing(time);
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.beginTransaction();
      }
      
      this.setCurrentTiming(time);
      current = this.getRealm();
      if (current != null) {
         current.commitTransaction();
      }
   }
   
   public final void updateDuration(long duration) {
      Realm realm = this.getRealm();
      if (realm == null || realm.isInTransaction()) {
         this.realmSet$duration(duration);
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.beginTransaction();
      }
      
      this.updateDuration(duration);
      current = this.getRealm();
      if (current != null) {
         current.commitTransaction();
      }
   }
   
   public final void setIsPlaying(boolean playing) {
      Realm realm = this.getRealm();
      if (realm == null || realm.isInTransaction()) {
         this.realmSet$isPlaying(playing);
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.beginTransaction();
      }
      
      this.setIsPlaying(playing);
      current = this.getRealm();
      if (current != null) {
         current.commitTransaction();
      }
   }
   
   public final void init(StreamContent trackContent) {
      Intrinsics.checkNotNullParameter(trackContent, "trackContent");
      Realm realm = this.getRealm();
      if (realm == null || realm.isInTransaction()) {
         this.realmSet$id(trackContent.getId());
         this.realmSet$title(trackContent.getTitle());
         this.realmSet$timing(0);
         this.realmSet$subTitle(trackContent.getSubTitle());
         this.realmSet$thumbnailURI(trackContent.getThumbnail());
         this.realmSet$type(trackContent.getType().ordinal());
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.beginTransaction();
      }
      
      this.init(trackContent);
      current = this.getRealm();
      if (current != null) {
         current.commitTransaction();
      }
   }
   
   public final void reset() {
      Realm realm = this.getRealm();
      if (realm == null || realm.isInTransaction()) {
         this.realmSet$timing(0);
         this.setLoading(false);
         this.realmSet$isPlaying(false);
         this.realmSet$repeatMode(RepeatMode.NONE.ordinal());
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.beginTransaction();
      }
      
      this.reset();
      current = this.getRealm();
      if (current != null) {
         current.commitTransaction();
      }
   }
   
   public final boolean isNotMusicStreaming() {
      return !ArraysKt.contains(new Integer[]{StreamContent.StreamContentType.MUSIC.ordinal(), StreamContent.StreamContentType.SOUNDCLOUD.ordinal()}, this.realmGet$type());
   }
   
   public final boolean isOnlineContent() {
      return ArraysKt.contains(new Integer[]{StreamContent.StreamContentType.YOUTUBE.ordinal(), StreamContent.StreamContentType.SOUNDCLOUD.ordinal()}, this.realmGet$type());
   }
   
   public RealmPlaybackState() {
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy)this).realm$injectObjectContext();
      }
      this.realmSet$id("");
      this.realmSet$title("");
      this.realmSet$subTitle("");
      this.realmSet$thumbnailURI("");
      this.realmSet$repeatMode(RepeatMode.NONE.ordinal());
      this.realmSet$type(StreamContent.StreamContentType.YOUTUBE.ordinal());
   }
   
   @Override
   public long realmGet$duration() {
      return this.duration;
   }
   
   @Override
   public String realmGet$id() {
      return this.id;
   }
   
   @Override
   public boolean realmGet$isLoading() {
      return this.isLoading;
   }
   
   @Override
   public boolean realmGet$isPlaying() {
      return this.isPlaying;
   }
   
   @Override
   public boolean realmGet$isShuffle() {
      return this.isShuffle;
   }
   
   @Override
   public int realmGet$repeatMode() {
      return this.repeatMode;
   }
   
   @Override
   public String realmGet$subTitle() {
      return this.subTitle;
   }
   
   @Override
   public String realmGet$thumbnailURI() {
      return this.thumbnailURI;
   }
   
   @Override
   public int realmGet$timing() {
      return this.timing;
   }
   
   @Override
   public String realmGet$title() {
      return this.title;
   }
   
   @Override
   public int realmGet$type() {
      return this.type;
   }
   
   @Override
   public void realmSet$duration(long duration) {
      this.duration = duration;
   }
   
   @Override
   public void realmSet$id(String id) {
      this.id = id;
   }
   
   @Override
   public void realmSet$isLoading(boolean isLoading) {
      this.isLoading = isLoading;
   }
   
   @Override
   public void realmSet$isPlaying(boolean isPlaying) {
      this.isPlaying = isPlaying;
   }
   
   @Override
   public void realmSet$isShuffle(boolean isShuffle) {
      this.isShuffle = isShuffle;
   }
   
   @Override
   public void realmSet$repeatMode(int repeatMode) {
      this.repeatMode = repeatMode;
   }
   
   @Override
   public void realmSet$subTitle(String subTitle) {
      this.subTitle = subTitle;
   }
   
   @Override
   public void realmSet$thumbnailURI(String thumbnailURI) {
      this.thumbnailURI = thumbnailURI;
   }
   
   @Override
   public void realmSet$timing(int timing) {
      this.timing = timing;
   }
   
   @Override
   public void realmSet$title(String title) {
      this.title = title;
   }
   
   @Override
   public void realmSet$type(int type) {
      this.type = type;
   }
}
