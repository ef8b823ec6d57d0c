/*
 * Declares a keyed pool of AdLoader objects on top of AdLoaderBase. Loaders are created, cached,
 * looked up, replaced and removed by a string key. Each key also holds a sorted group of
 * PrioritizedAdLoader entries that can be read per key, read all at once, or copied from another
 * pool.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderManager4 extends AdLoaderBase {
  public static final String sourceName = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  AdLoader createLoader(String paramString, boolean paramBoolean);
  
  void cacheLoader(String paramString, AdLoader paramAdLoader);
  
  AdLoader getLoader(String paramString);
  
  /**
   * The middle argument is marked nullable, so callers may pass no reference loader.
   */
  AdLoader[] getLoaders(String paramString, @Nullable AdLoader paramAdLoader, boolean paramBoolean);
  
  int getLoaderState(String paramString, boolean paramBoolean);
  
  AdLoader getOrCreateLoader(String paramString, @Nullable AdLoader paramAdLoader, boolean paramBoolean1, boolean paramBoolean2);
  
  boolean hasLoader(String paramString);
  
  void putLoader(String paramString, AdLoader paramAdLoader);
  
  void removeLoader(String paramString);
  /** 用另一个池里同一 key 的分组替换本池的分组 */
  void saveEntries(String key, AdLoaderBase source);
  void refreshLoader(String key, AdLoader adLoader);
  Set<PrioritizedAdLoader> getSortedEntries(String key, boolean cleanExpired);
  /**
   * The wildcard element type lets callers read each per-key sorted group but not add new groups
   * through this collection.
   */
  Collection<? extends SortedSet<PrioritizedAdLoader>> getAllEntries();
  /**
   * An overload of createLoader that takes a sub-key and an integer index in place of the boolean
   * flag.
   */
  AdLoader createLoader(String key, String subKey, int index);
}
