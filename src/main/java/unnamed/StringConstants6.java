/*
 * Declares a tree of String values, each computed at run time by passing two byte arrays to
 * StringDecoder.decode and grouped into nested interfaces StringGroupA through StringGroupH.
 * Because each initializer is a method call rather than a literal, none of these fields is a
 * compile-time constant, so callers read them at run time instead of having the values inlined.
 * Each interface initializes on its own, on first access to one of its fields, and runs its decode
 * calls in declaration order. Decoding work, and any decode failure, therefore falls on whichever
 * code first touches that interface.
 */
package unnamed;

/**
 * Fields declared in an interface are implicitly public, static and final, so each value below is
 * computed once, when its interface initializes, and is then shared by every reader and every
 * implementing class.
 */
public interface StringConstants6
{
    /**
     * Reading this field or either sibling initializes StringConstants6 and runs its three decode
     * calls from top to bottom. The nested interfaces are not initialized by that, because each
     * nested type has its own initialization.
     */
    String encodedValue1 = StringDecoder.decode(new byte[] {
            }, new byte[] {
    });
    /**
     * Each call gets two array literals created just for it, so no code in this file keeps a
     * reference to either array once the call returns.
     */
    String encodedValue2 = StringDecoder.decode(new byte[] {
            }, new byte[] {
    });
    /**
     * If any decode call in an interface throws, that interface's initialization fails with
     * ExceptionInInitializerError. Later reads of any of its fields then fail with
     * NoClassDefFoundError, so one bad pair of arrays makes the whole interface unreadable.
     */
    String encodedValue3 = StringDecoder.decode(new byte[] {
            }, new byte[] {
    });
    
    /**
     * Member interfaces are implicitly static, so StringGroupA needs no instance and is reached as
     * StringConstants6.StringGroupA.
     */
    public interface StringGroupA
    {
        /**
         * Inside StringGroupA this field hides the outer encodedValue1, so an unqualified
         * encodedValue1 there means this one. Qualify the name when moving code between levels.
         */
        String encodedValue1 = StringDecoder.decode(new byte[] {
                }, new byte[] {
        });
        
        /**
         * Initializing StringGroupA does not initialize StringGroupAInner, so these two decode
         * calls run only when one of the inner fields is first read.
         */
        public interface StringGroupAInner
        {
            String encodedValue1 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue2 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            
        }
    }
    
    public interface StringGroupB
    {
        String encodedValue1 = StringDecoder.decode(new byte[] {
                }, new byte[] {
        });
        
        /**
         * Reading StringGroupB.StringGroupBInner.encodedValue3 initializes only this inner
         * interface, running its three decode calls, and leaves StringGroupB itself uninitialized.
         */
        public interface StringGroupBInner
        {
            String encodedValue1 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue2 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue3 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            
        }
    }
    
    public interface StringGroupC
    {
        String encodedValue1 = StringDecoder.decode(new byte[] {
                }, new byte[] {
        });
        
        public interface StringGroupCInner
        {
            String encodedValue1 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue2 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue3 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            
        }
    }
    
    public interface StringGroupD
    {
        String encodedValue1 = StringDecoder.decode(new byte[] {
                }, new byte[] {
        });
        
        /**
         * Reading encodedValue8 first still runs all eight decode calls here, encodedValue1
         * through encodedValue8 in order, before the value is returned.
         */
        public interface StringGroupDInner
        {
            String encodedValue1 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue2 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue3 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue4 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue5 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue6 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue7 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue8 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            
        }
    }
    
    /**
     * StringGroupE follows the same one-field-plus-inner layout; its inner interface holds a
     * single field.
     */
    public interface StringGroupE
    {
        String encodedValue1 = StringDecoder.decode(new byte[] {
                }, new byte[] {
        });
        
        public interface StringGroupEInner
        {
            String encodedValue1 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            
        }
    }
    
    public interface StringGroupF
    {
        String encodedValue1 = StringDecoder.decode(new byte[] {
                }, new byte[] {
        });
        
        /**
         * With 54 fields, StringGroupFInner has the most of any interface here, so its first
         * access performs 54 decode calls at once. A new field must take an unused name such as
         * encodedValue55, since a duplicate field name in one interface does not compile.
         */
        public interface StringGroupFInner
        {
            /**
             * Fields initialize in textual order. A later initializer here could use an earlier
             * field, but a forward reference by simple name to a later field would not compile.
             */
            String encodedValue1 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue2 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue3 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue4 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue5 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue6 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue7 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue8 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue9 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue10 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue11 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue12 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue13 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue14 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue15 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue16 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue17 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue18 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue19 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue20 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue21 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue22 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue23 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue24 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue25 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue26 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue27 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue28 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue29 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue30 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue31 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue32 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue33 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue34 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue35 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue36 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue37 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue38 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue39 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue40 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue41 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue42 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue43 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue44 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue45 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue46 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue47 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue48 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue49 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue50 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue51 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue52 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue53 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            /**
             * Last of the 54 fields; reading it first still runs the 53 earlier decode calls
             * before this one.
             */
            String encodedValue54 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            
        }
    }
    
    public interface StringGroupG
    {
        String encodedValue1 = StringDecoder.decode(new byte[] {
                }, new byte[] {
        });
        
        /**
         * The first read of any of these four fields runs all four decode calls, in order.
         */
        public interface StringGroupGInner
        {
            String encodedValue1 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue2 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue3 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            String encodedValue4 = StringDecoder.decode(new byte[] {
                    }, new byte[] {
            });
            
        }
    }
    
    /**
     * StringGroupH has no inner interface, so all three of its fields are decoded together when it
     * initializes. For example, a first read of StringGroupH.encodedValue2 runs decode for
     * encodedValue1, then encodedValue2, then encodedValue3, and only then returns encodedValue2.
     */
    public interface StringGroupH
    {
        String encodedValue1 = StringDecoder.decode(new byte[] {
                }, new byte[] {
        });
        String encodedValue2 = StringDecoder.decode(new byte[] {
                }, new byte[] {
        });
        /**
         * A failure in this last call still leaves the two fields above unreadable, because the
         * whole interface's initialization fails, not just this field.
         */
        String encodedValue3 = StringDecoder.decode(new byte[] {
                }, new byte[] {
        });
    
    }
}
