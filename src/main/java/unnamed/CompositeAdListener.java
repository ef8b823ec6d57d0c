/*
 * Fans out ad lifecycle callbacks to an optional single delegate and then to each non-null entry
 * of a listener list, in list order. Events declared on AdListener3 reach every target, while the
 * three error callbacks reach only targets that also implement AdListener4. onError additionally
 * calls onAdFailedInternal on each target, and this class's own onAdFailedInternal turns into an
 * onError call carrying code -500. The delegate can be swapped at any time through setDelegate,
 * but the list is fixed at construction.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdListener4 {

  /**
   * Notified before any list entry; may be null, in which case only the list is notified.
   */
  private AdListener3 delegate;
  /**
   * Stored as the caller's reference, so later changes to that list show up in later callbacks; a
   * null list or null entries are skipped.
   */
  private final List<AdListener3> listeners;

  /**
   * Builds a composite with no delegate; one can be attached later with setDelegate.
   */
  public CompositeAdListener(List<AdListener3> listeners) {
    this(null, listeners);
  }

  /**
   * Replaces the delegate only; the listener list is untouched, and passing null stops delegate
   * notification.
   */
  public void setDelegate(AdListener3 rewardedAdListener) {
    long startTime = System.currentTimeMillis();
    delegate = rewardedAdListener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public CompositeAdListener(AdListener3 adListener, List<AdListener3> listeners) {
    this.delegate = adListener;
    this.listeners = listeners;
  }

  @Override
  public void onRequestError(ErrorInfo errorInfo) {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      // A delegate that implements only AdListener3 has no onRequestError, so it gets nothing for
      // this event.
      if (delegate instanceof AdListener4) {
        ((AdListener4) delegate).onRequestError(errorInfo);
      }
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          // Same AdListener4 filter as for the delegate; AdListener3-only entries are passed over
          // silently.
          if (listener instanceof AdListener4) {
            ((AdListener4)listener).onRequestError(errorInfo);
          }
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onError(ErrorInfo errorInfo) {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      // Unlike the delegate call below, this typed error callback is skipped for AdListener3-only
      // delegates.
      if (delegate instanceof AdListener4) {
        ((AdListener4) delegate).onError(errorInfo);
      }
      // the delegate may have been cleared by its own callback
      if (delegate != null) {
        // Runs whether or not the delegate is an AdListener4, so every delegate hears of the
        // failure through its internal hook after the typed error callback.
        delegate.onAdFailedInternal();
      }
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          if (listener instanceof AdListener4) {
            ((AdListener4)listener).onError(errorInfo);
          }
          // Called for every non-null entry, after onError for AdListener4 entries, so a plain
          // AdListener3 still learns of the failure.
          listener.onAdFailedInternal();
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onAdShowError(ErrorInfo errorInfo) {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      // Show errors follow the same rule as request errors: only AdListener4 targets receive them.
      if (delegate instanceof AdListener4) {
        ((AdListener4) delegate).onAdShowError(errorInfo);
      }
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          if (listener instanceof AdListener4) {
            ((AdListener4)listener).onAdShowError(errorInfo);
          }
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onAdExpired() {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      // AdListener3 events such as this one go to the delegate whatever its subtype.
      delegate.onAdExpired();
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          listener.onAdExpired();
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onAdImpression() {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      delegate.onAdImpression();
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          listener.onAdImpression();
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onAdClicked() {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      delegate.onAdClicked();
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          listener.onAdClicked();
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onAdClosed() {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      delegate.onAdClosed();
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          listener.onAdClosed();
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * The error string is passed through unchanged, null included, to the delegate and then to each
   * entry.
   */
  @Override
  public void onAdFailed(String errorPerm) {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      delegate.onAdFailed(errorPerm);
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          listener.onAdFailed(errorPerm);
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onAdOpened() {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      delegate.onAdOpened();
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          listener.onAdOpened();
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onAdLoaded() {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      delegate.onAdLoaded();
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          listener.onAdLoaded();
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onAdRequested() {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      delegate.onAdRequested();
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          listener.onAdRequested();
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onSkippedVideo() {
    long startTime = System.currentTimeMillis();
    if (delegate != null) {
      delegate.onSkippedVideo();
    }
    if (listeners != null) {
      for (AdListener3 listener : listeners) {
        if (listener != null) {
          listener.onSkippedVideo();
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override
  public void onAdFailedInternal() {
    long startTime = System.currentTimeMillis();
    ErrorInfo errorInfo = new ErrorInfo();
    errorInfo.setCode(-500);
    errorInfo.setMessage("");
    onError(errorInfo);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000052L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

}
