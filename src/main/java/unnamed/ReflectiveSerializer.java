/*
 * Finds JSON data buried inside an object graph by reflection and remembers where it was found.
 * serialize first tries serializeCached, which replays a path stored for the object's runtime
 * class through followPath. When that gives nothing, it runs searchFresh, a depth-first walk in
 * searchObject over declared fields and then the superclass chain, asking the CacheLoader at each
 * step whether the object yields JSON. A successful search stores its TitledEntry steps in
 * pathCache, so later objects of the same class skip the search. Each method times itself and
 * prints the elapsed milliseconds only above a fixed limit, and log output goes through
 * TimedDispatcher.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReflectiveSerializer implements Cache {


    /**
     * Step kinds stored as a TitledEntry priority: the starting object, a move to the superclass
     * on the same object, and a move into a field's value.
     */
    public final static int PATH_ROOT = 0;
    public final static int PATH_SUPERCLASS = 1;
    public final static int PATH_FIELD = 2;

    /**
     * The root is depth 1 and both field and superclass steps add one. With maxDepth 3, only
     * depths 1 and 2 are examined.
     */
    private final int maxDepth;

    /**
     * Keyed by the root object's runtime class; holds the steps of the last search that found JSON
     * for that class.
     */
    private final Map<Class<?>, List<TitledEntry>> pathCache;

    public ReflectiveSerializer(int maxDepth) {
        this.maxDepth = maxDepth;
        this.pathCache = new HashMap<>();
    }

    /**
     * The path is cached and logged only when JSON was found. An exception during the walk is
     * printed and yields null, leaving the cache untouched.
     */
    private JSONObject searchFresh(Object object, CacheLoader<JSONObject> loader) {
        long start = System.currentTimeMillis();
        List<TitledEntry> path = new ArrayList<>();
        JSONObject rootInfo = null;
        try {
            Class<?> rootClass = object.getClass();
            rootInfo = searchObject(object, rootClass, "", PATH_ROOT, 1, loader, path);
            if (rootInfo != null) {
                this.pathCache.put(rootClass, path);
                logPath(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1717489000172L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
        }
        return rootInfo;

    }

    /**
     * Returns null when no path is cached or when replaying it throws; in those cases the entry
     * for the class is removed. If the replay completes but finds no JSON, null is returned early
     * and the path stays until searchFresh replaces it on success.
     */
    private JSONObject serializeCached(Object object, CacheLoader<JSONObject> loader) {
        long start = System.currentTimeMillis();
        Class<?> clazz = object.getClass();
        JSONObject rootInfo = null;
        List<TitledEntry> cachedPath = this.pathCache.get(clazz);
        if (cachedPath != null) {
            log(StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }) + object.getClass().getCanonicalName() + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
            // a failed walk drops the cached path below
            boolean followed = false;
            try {
                rootInfo = followPath(object, loader, cachedPath);
                followed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (followed) {
                long end = System.currentTimeMillis();
                long timeCost = end - start;
                if (timeCost > 1717489000172L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[] {
                        
                    }, new byte[] {
                    
                    }));
                }
                return rootInfo;
            }
        }
        this.pathCache.remove(clazz);
        log(StringDecoder.decode(new byte[] {
            
        }, new byte[] {
        
        }) + object.getClass().getCanonicalName() + StringDecoder.decode(new byte[] {
            
        }, new byte[] {
        
        }));
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1717489000172L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
        }
        return null;
    }

    /**
     * A call that returns null leaves path as it found it. A call that returns JSON leaves its own
     * entry plus those of the steps below it, so path ends at the class where extractJson
     * succeeded.
     */
    @SuppressWarnings("rawtypes")
    private JSONObject searchObject(Object object,
                                    Class<?> clazz,
                                    String name,
                                    int priority,
                                    int curDepth,
                                    CacheLoader<JSONObject> loader,
                                    List<TitledEntry> path) throws Exception {
        long start = System.currentTimeMillis();
        // Checked before any entry is added, so a call cut off here needs no cleanup.
        if (curDepth >= this.maxDepth) {
            log(StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }) + curDepth);
            long end = System.currentTimeMillis();
            long timeCost = end - start;
            if (timeCost > 1717489000172L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                
                }));
            }
            return null;
        }
        // Excluded classes are pruned before an entry is added, so nothing below them is searched.
        if (loader.isExcludedClass(clazz)) {
            log(StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }) + clazz.getCanonicalName());
            long end = System.currentTimeMillis();
            long timeCost = end - start;
            if (timeCost > 1717489000172L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                
                }));
            }
            return null;
        }
        log(StringDecoder.decode(new byte[] {
            
        }, new byte[] {
        
        }) + curDepth + StringDecoder.decode(new byte[] {
            
        }, new byte[] {
        
        }) + clazz.getCanonicalName());
        // Added before trying extractJson so a match at this level is recorded; it is removed
        // again below if nothing matches.
        path.add(new TitledEntry(clazz.getCanonicalName(), name, priority));
        JSONObject rootInfo = loader.extractJson(object, clazz);
        if (rootInfo != null) {
            log(StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }) + clazz.getCanonicalName() + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
            long end = System.currentTimeMillis();
            long timeCost = end - start;
            if (timeCost > 1717489000172L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                
                }));
            }
            return rootInfo;
        }
        int nextDepth = curDepth + 1;
        // Only fields declared by clazz itself; inherited fields are reached later through the
        // superclass step.
        Field[] fields = clazz.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // Lets private fields be read. Any reflective exception propagates up to
                // searchFresh, which prints it and returns null.
                field.setAccessible(true);
                Object child = field.get(object);
                if (child == null) {
                    continue;
                }
                Class childClass = child.getClass();
                // A child of exactly the same runtime class is skipped, which stops direct
                // self-references. Subclasses and longer cycles are bounded only by maxDepth.
                if (childClass == clazz) {
                    continue;
                }
                // A failed child call has already removed its own entry, so the next field starts
                // from the same path.
                rootInfo = searchObject(child, childClass, field.getName(), PATH_FIELD, nextDepth, loader, path);
                if (rootInfo != null) {
                    long end = System.currentTimeMillis();
                    long timeCost = end - start;
                    if (timeCost > 1717489000172L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[] {
                            
                        }, new byte[] {
                        
                        }));
                    }
                    return rootInfo;
                }
            }
        }
        // No field matched, so the same object is searched again as its superclass, under the same
        // name and one level deeper.
        Class<?> parentClass = clazz.getSuperclass();
        if (parentClass != null) {
            log(StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }) + parentClass);
            // If the superclass search fails, this level's own entry is popped; the superclass
            // call has already popped its own.
            rootInfo = searchObject(object, parentClass, name, PATH_SUPERCLASS, nextDepth, loader, path);
            if (rootInfo == null) {
                path.remove(path.size() - 1);
            }
            long end = System.currentTimeMillis();
            long timeCost = end - start;
            if (timeCost > 1717489000172L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                
                }));
            }
            return rootInfo;
        }
        // Reached only when clazz has no superclass: pop this level's entry before failing.
        path.remove(path.size() - 1);
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1717489000172L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
        }
        return null;
    }

    /**
     * Logs nothing until AppBootstrap reports its config ready; entries are written one per line
     * using TitledEntry's string form.
     */
    private void logPath(List<TitledEntry> path) {
        long start = System.currentTimeMillis();
        boolean isReady = AppBootstrap.isConfigReady();
        if (!isReady) {
            long end = System.currentTimeMillis();
            long timeCost = end - start;
            if (timeCost > 1717489000172L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                
                }));
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (TitledEntry e : path) {
            sb.append(e);
            sb.append("\r\n");
        }
        log(StringDecoder.decode(new byte[] {
            
        }, new byte[] {
        
        }) + sb.toString());
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1717489000172L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
        }
    }

    /**
     * Every message goes to TimedDispatcher.reportTiming.
     */
    private void log(String v) {
        long start = System.currentTimeMillis();
        TimedDispatcher.reportTiming(v);
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1717489000172L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
        }
    }

    /**
     * Replays a recorded path on a new object. ROOT steps are skipped, and SUPERCLASS steps move
     * the class up while keeping the same object. FIELD steps read the named field declared on the
     * current class and continue from the value's runtime class. Example: the path [A root, B
     * superclass, items field] reads the field items declared on B from the root object, then asks
     * the loader about that value.
     */
    @SuppressWarnings("rawtypes")
    private JSONObject followPath(Object object, CacheLoader<JSONObject> loader, List<TitledEntry> path) throws Exception {
        long start = System.currentTimeMillis();
        Class rootClass = object.getClass();
        for (TitledEntry e : path) {
            int priority = e.priority;
            if (priority == PATH_ROOT) {
                continue;
            }
            if (priority == PATH_SUPERCLASS) {
                rootClass = rootClass == null ? null : rootClass.getSuperclass();
                continue;
            }
            if (object == null) {
                break;
            }
            // getDeclaredField throws NoSuchFieldException when this class lacks the field, so a
            // path recorded for another layout fails here and serializeCached drops it.
            Field f = rootClass.getDeclaredField(e.label);
            f.setAccessible(true);
            object = f.get(object);
            rootClass = object.getClass();
        }
        if (object != null) {
            // The loader gets the class the walk ended on. After a final superclass step that is
            // the superclass, matching how searchObject called extractJson.
            JSONObject rootInfo = loader.extractJson(object, rootClass);
            if (rootInfo != null) {
                log(StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                
                }) + rootClass.getCanonicalName() + StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                
                }));
                long end = System.currentTimeMillis();
                long timeCost = end - start;
                if (timeCost > 1717489000172L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[] {
                        
                    }, new byte[] {
                    
                    }));
                }
                return rootInfo;
            }
        }
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1717489000172L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
        }
        return null;
    }

    /**
     * Cache entry point; the raw loader is passed through to serialize unchecked.
     */
    @Override
    public Object getOrLoad(Object object, CacheLoader loader) {
        long start = System.currentTimeMillis();
        JSONObject result = serialize(object, loader);
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1717489000172L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
        }
        return result;
    }

    /**
     * Tries the cached path first and falls back to a full search; returns null when neither finds
     * JSON.
     */
    public JSONObject serialize(Object object, CacheLoader<JSONObject> loader) {
        long start = System.currentTimeMillis();
        JSONObject rootInfo = serializeCached(object, loader);
        if (rootInfo == null) {
            rootInfo = searchFresh(object, loader);
        }
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1717489000172L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
        }
        return rootInfo;
    }
}
