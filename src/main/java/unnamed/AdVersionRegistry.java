/*
 * Resolves a string key to a VersionInfo (an int code plus a name) in two ways. getVersionInfo
 * reads a fixed table filled once in a static block from AdVersion constants. loadVersionInfo asks
 * AdSourceManager.getConfig and memoizes each non-null result in versionCache. warmUpCache runs
 * loadVersionInfo for every key of the fixed table, so afterwards the cache holds an entry for
 * each of those keys whose config lookup succeeded. Both maps are public static HashMaps shared by
 * every caller, with no locking in this class.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {
    
    /**
     * Public decoded constants; no method of this class reads them.
     */
    public static final String configKeyOne = StringDecoder.decode(
            new byte[]{
                    
            },
            new byte[]{
             
            }
    );
    public static final String configKeyTwo = StringDecoder.decode(
            new byte[]{
                
            },
            new byte[]{
            
            }
    );

    // 版本映射构建
    public static final Map<String, AdVersion> versions = new HashMap<>();
    static {

        // One entry per AdVersion constant listed, each keyed by a decoded string. HashMap.put
        // replaces on a duplicate key, so if two keys decoded alike, only the later version would
        // remain.
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.CSJ);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.GDT);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.KuaiShou);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.MOBVISTA);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.BAIDU);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.Sigmob);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.Vloveplay);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.MUSTANG);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.CSJMediation);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.TopOn);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.Bingomobi);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.OPPO);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.VIVO);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.TANX);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.ZJ);
        versions.put(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ), AdVersion.METEOR);
    }

    // 版本缓存
    public static final Map<String, VersionInfo> versionCache = new HashMap<>();

    // 版本缓存预热
    public static void warmUpCache() {
        // Iterates the fixed table's keys, not the cache's. A key whose config lookup returns null
        // leaves no cache entry and is looked up again on the next call.
        long startTime = System.currentTimeMillis();
        for (String key : versions.keySet()) {
            loadVersionInfo(key);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000082L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
    }

    // 从内置映射获取版本信息
    @NonNull
    public static VersionInfo getVersionInfo(String key) {
        // Always returns a new, non-null VersionInfo. For a key absent from versions, including
        // null, which HashMap accepts, the fields keep Java defaults: targetCode 0 and targetName
        // null. Callers can only spot an unknown key by checking those fields.
        long startTime = System.currentTimeMillis();
        VersionInfo result = new VersionInfo();
        AdVersion targetVersion = versions.get(key);
        if (targetVersion != null) {
            result.targetCode = targetVersion.getTargetCode();
            result.targetName = targetVersion.getTargetName();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717489000082L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
            return result;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000082L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return result;
    }

    // 从配置获取版本信息并缓存
    public static VersionInfo loadVersionInfo(String key) {
        long startTime = System.currentTimeMillis();
        // A cache hit returns the stored instance itself. Only non-null objects are ever put
        // below, so containsKey and get agree here.
        if (versionCache.containsKey(key)) {
            VersionInfo result = versionCache.get(key);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717489000082L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
            return result;
        }
        // A miss is filled from AdSourceManager.getConfig, not from the versions table, so this
        // method and getVersionInfo can give different results for the same key.
        AdSourceInfo targetVersion = AdSourceManager.getConfig(key);
        // A null config returns null and is not cached, so each later call for that key repeats
        // the getConfig lookup.
        if (targetVersion == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717489000082L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
            return null;
        }
        VersionInfo result = new VersionInfo();
        // Both fields are chosen on the same sourceTag test. With a tag, code comes from version
        // and name from sourceTag: tag "a" with version 5 gives 5 and "a". Without a tag they come
        // from sourceId and sourceKey: id 9 with key "k" gives 9 and "k".
        result.targetCode = targetVersion.sourceTag != null ? targetVersion.version : targetVersion.sourceId;
        result.targetName = targetVersion.sourceTag != null ? targetVersion.sourceTag : targetVersion.sourceKey;
        // The cache keeps this same object and hands it to every later caller, so writing to its
        // public fields changes what all of them see.
        versionCache.put(key, result);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000082L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
        return result;
    }

    // 版本信息
    public static final class VersionInfo {
        
        /**
         * Public mutable fields, written directly by the methods above; the getters below just
         * return them.
         */
        public int targetCode;
        public String targetName;

        public String getTargetName() {
            long startTime = System.currentTimeMillis();
            String result = targetName;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717489000081L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
            return result;
        }
        public int getTargetCode() {
            long startTime = System.currentTimeMillis();
            int result = targetCode;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717489000081L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
            return result;
        }
    }

}
