package com.android.apps.realm.model;

import com.android.apps.components.content.stream.StreamContent;

import d.Metadata;
import d.a.e_2;
import d.f.b.Intrinsics;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.ao;
import io.realm.internal.RealmObjectProxy;

@Metadata(a = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\t\n\u0002\u0010\b\n\u0002\b\u0013\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000b\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u001b\u001a\u00020.J\u000e\u0010/\u001a\u0002002\u0006\u00101\u001a\u000202J\u0006\u00103\u001a\u00020\u0010J\u0006\u00104\u001a\u00020\u0010J\u0006\u00105\u001a\u000200J\u000e\u00106\u001a\u0002002\u0006\u00107\u001a\u00020\u001aJ\u000e\u00108\u001a\u0002002\u0006\u00109\u001a\u00020\u0010J\u000e\u0010\u001d\u001a\u0002002\u0006\u0010:\u001a\u00020.J\u0006\u0010;\u001a\u000200J\u000e\u0010<\u001a\u0002002\u0006\u0010\u000f\u001a\u00020\u0004R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR$\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u000f\u001a\u00020\u0010@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u001a\u0010\u0015\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0012\"\u0004\b\u0016\u0010\u0014R\u001a\u0010\u0017\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0012\"\u0004\b\u0018\u0010\u0014R\u001a\u0010\u0019\u001a\u00020\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\u001c\"\u0004\b\u001d\u0010\u001eR\u001a\u0010\u001f\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010\f\"\u0004\b!\u0010\u000eR\u001a\u0010\"\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010\f\"\u0004\b$\u0010\u000eR\u001a\u0010%\u001a\u00020\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010\u001c\"\u0004\b'\u0010\u001eR\u001a\u0010(\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010\f\"\u0004\b*\u0010\u000eR\u001a\u0010+\u001a\u00020\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b,\u0010\u001c\"\u0004\b-\u0010\u001e\u00a8\u0006=", b = {"Lcom/android/apps/realm/model/RealmPlaybackState;", "Lio/realm/RealmObject;", "()V", "duration", "", "getDuration", "()J", "setDuration", "(J)V", "id", "", "getId", "()Ljava/lang/String;", "setId", "(Ljava/lang/String;)V", "value", "", "isLoading", "()Z", "setLoading", "(Z)V", "isPlaying", "setPlaying", "isShuffle", "setShuffle", "repeatMode", "", "getRepeatMode", "()I", "setRepeatMode", "(I)V", "subTitle", "getSubTitle", "setSubTitle", "thumbnailURI", "getThumbnailURI", "setThumbnailURI", "timing", "getTiming", "setTiming", "title", "getTitle", "setTitle", "type", "getType", "setType", "Lcom/android/apps/realm/model/RepeatMode;", "init", "", "trackContent", "Lcom/android/apps/components/content/stream/StreamContent;", "isNotMusicStreaming", "isOnlineContent", "reset", "setCurrentTiming", "time", "setIsPlaying", "playing", "mode", "toggleShuffle", "updateDuration", "app_release"})
public class RealmPlaybackState extends RealmObject implements ao {
   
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
      Intrinsics.b(id, "<set-?>");
      this.realmSet$id(id);
   }
   
   public final String getTitle() {
      return this.realmGet$title();
   }
   
   public final void setTitle(String title) {
      Intrinsics.b(title, "<set-?>");
      this.realmSet$title(title);
   }
   
   public final String getSubTitle() {
      return this.realmGet$subTitle();
   }
   
   public final void setSubTitle(String subTitle) {
      Intrinsics.b(subTitle, "<set-?>");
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
      Intrinsics.b(thumbnailURI, "<set-?>");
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
      boolean inTransaction = realm != null && realm.a();
      
      if (!inTransaction) {
         Realm current = this.getRealm();
         if (current != null) {
            current.b();
         }
      }
      
      this.realmSet$isLoading(value);
      if (!inTransaction) {
         Realm current = this.getRealm();
         if (current != null) {
            current.c();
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
         Intrinsics.a();
      }

      return found;
   }
   
   public final void setRepeatMode(RepeatMode mode) {
      Intrinsics.b(mode, "mode");
      Realm realm = this.getRealm();
      if (realm != null && realm.a()) {
         this.realmSet$repeatMode(mode.ordinal());
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.b();
      }
      
      this.realmSet$repeatMode(mode.ordinal());
      current = this.getRealm();
      if (current != null) {
         current.c();
      }
   }
   
   // Outside a transaction, opens one and runs this method again inside it.
   public final void toggleShuffle() {
      Realm realm = this.getRealm();
      if (realm == null || realm.a()) {
         this.realmSet$isShuffle(!this.realmGet$isShuffle());
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.b();
      }
      
      this.toggleShuffle();
      current = this.getRealm();
      if (current != null) {
         current.c();
      }
   }
   
   public final void setCurrentTiming(int time) {
      Realm realm = this.getRealm();
      if (realm == null || realm.a()) {
         this.realmSet$timing(time);
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.b();
      }
      
      this.setCurrentTiming(time);
      current = this.getRealm();
      if (current != null) {
         current.c();
      }
   }
   
   public final void updateDuration(long duration) {
      Realm realm = this.getRealm();
      if (realm == null || realm.a()) {
         this.realmSet$duration(duration);
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.b();
      }
      
      this.updateDuration(duration);
      current = this.getRealm();
      if (current != null) {
         current.c();
      }
   }
   
   public final void setIsPlaying(boolean playing) {
      Realm realm = this.getRealm();
      if (realm == null || realm.a()) {
         this.realmSet$isPlaying(playing);
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.b();
      }
      
      this.setIsPlaying(playing);
      current = this.getRealm();
      if (current != null) {
         current.c();
      }
   }
   
   public final void init(StreamContent trackContent) {
      Intrinsics.b(trackContent, "trackContent");
      Realm realm = this.getRealm();
      if (realm == null || realm.a()) {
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
         current.b();
      }
      
      this.init(trackContent);
      current = this.getRealm();
      if (current != null) {
         current.c();
      }
   }
   
   public final void reset() {
      Realm realm = this.getRealm();
      if (realm == null || realm.a()) {
         this.realmSet$timing(0);
         this.setLoading(false);
         this.realmSet$isPlaying(false);
         this.realmSet$repeatMode(RepeatMode.NONE.ordinal());
         return;
      }
      
      Realm current = this.getRealm();
      if (current != null) {
         current.b();
      }
      
      this.reset();
      current = this.getRealm();
      if (current != null) {
         current.c();
      }
   }
   
   public final boolean isNotMusicStreaming() {
      return !e_2.a(new Integer[]{StreamContent.StreamContentType.MUSIC.ordinal(), StreamContent.StreamContentType.SOUNDCLOUD.ordinal()}, this.realmGet$type());
   }
   
   public final boolean isOnlineContent() {
      return e_2.a(new Integer[]{StreamContent.StreamContentType.YOUTUBE.ordinal(), StreamContent.StreamContentType.SOUNDCLOUD.ordinal()}, this.realmGet$type());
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
