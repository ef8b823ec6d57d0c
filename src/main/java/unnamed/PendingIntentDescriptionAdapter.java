package unnamed;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class PendingIntentDescriptionAdapter implements PlayerNotificationManager.liiilIIi {

  @Nullable private final PendingIntent contentIntent;

  public PendingIntentDescriptionAdapter(@Nullable PendingIntent contentIntent) {
    this.contentIntent = contentIntent;
  }

  @Override
  public CharSequence liiilIIi(Player player) {
    return DescriptionHelper.getDefaultTitle(this, player);
  }

  @Override
  public CharSequence IillI1i(Player player) {
    CharSequence artist = player.IiiIIi().iiiii1lil;
    if (!TextUtils.isEmpty(artist)) {
      return artist;
    }
    CharSequence album = player.IiiIIi().IIliiiI1l1;
    return album == null ? "" : album;
  }

  @Nullable
  @Override
  public Bitmap Il1l11(Player player, PlayerNotificationManager.IillI1i callback) {
    byte[] iconData = player.IiiIIi().i11i;
    return iconData == null ? null : BitmapFactory.decodeByteArray(iconData, 0, iconData.length);
  }

  @Nullable
  @Override
  public PendingIntent iIll(Player player) {
    return contentIntent;
  }

  @Nullable
  @Override
  public CharSequence l1ilIll1(Player player) {
    CharSequence description = player.IiiIIi().iilliI;
    if (!TextUtils.isEmpty(description)) {
      return description;
    }
    return player.IiiIIi().ll1li11i;
  }
}
