/*
 * Supplies ExoPlayer's notification manager with the text, artwork and click intent for the
 * current item, reading each piece from the player's MediaMetadata when called. Only the title
 * comes from DefaultMediaDescriptionAdapter. The content text falls back from artist to album
 * artist to an empty string, and the sub-text falls back from description to subtitle. The
 * PendingIntent given to the constructor, possibly null, is returned for every item.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultMediaDescriptionAdapter;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class PendingIntentDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {

  @Nullable private final PendingIntent contentIntent;

  public PendingIntentDescriptionAdapter(@Nullable PendingIntent contentIntent) {
    this.contentIntent = contentIntent;
  }

  @Override
  public CharSequence getCurrentContentTitle(Player player) {
    // A new default adapter carrying the same content intent is built on each call, just to read
    // the title.
    return new DefaultMediaDescriptionAdapter(contentIntent).getCurrentContentTitle(player);
  }

  @Override
  public CharSequence getCurrentContentText(Player player) {
    CharSequence artist = player.getMediaMetadata().artist;
    if (!TextUtils.isEmpty(artist)) {
      return artist;
    }
    CharSequence album = player.getMediaMetadata().albumArtist;
    return album == null ? "" : album;
  }

  @Nullable
  @Override
  public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
    // Artwork is decoded synchronously from the embedded bytes. The result is null when there are
    // no bytes, and BitmapFactory also returns null for bytes it cannot decode.
    byte[] iconData = player.getMediaMetadata().artworkData;
    return iconData == null ? null : BitmapFactory.decodeByteArray(iconData, 0, iconData.length);
  }

  @Nullable
  @Override
  public PendingIntent createCurrentContentIntent(Player player) {
    return contentIntent;
  }

  @Nullable
  @Override
  public CharSequence getCurrentSubText(Player player) {
    CharSequence description = player.getMediaMetadata().description;
    if (!TextUtils.isEmpty(description)) {
      return description;
    }
    // The subtitle may itself be null, which this method allows.
    return player.getMediaMetadata().subtitle;
  }
}
