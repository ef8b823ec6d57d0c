/*
 * An Observable that keeps its own copy of the registered observers so callers can read them
 * through getObservers. It also marks itself changed before every notification, so every
 * notifyObservers call reaches observers, not just calls that follow a setChanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends Observable {
  /**
   * Mirrors the observers registered with the parent; entries are added in addObserver and cleared
   * in deleteObservers.
   */
  private final List<Observer> observers = new ArrayList<>();
  
  @Override
  public synchronized void addObserver(Observer paramObserver) {
    long l1 = System.currentTimeMillis();
    super.addObserver(paramObserver);
    if (paramObserver == null) {
      long l3 = System.currentTimeMillis();
      if (l3 - l1 > 1717489000087L)
        System.out.println(l3 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
      return;
    } 
    // The contains check keeps duplicates out, matching the parent's own no-duplicate rule.
    if (!this.observers.contains(paramObserver))
      this.observers.add(paramObserver); 
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000087L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  @Override
  public synchronized void deleteObservers() {
    long l1 = System.currentTimeMillis();
    super.deleteObservers();
    this.observers.clear();
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000087L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  /**
   * Returns the live internal list itself, without synchronisation, so later registrations show up
   * in it.
   */
  public List<Observer> getObservers() {
    long l1 = System.currentTimeMillis();
    List<Observer> list = this.observers;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000087L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return list;
  }
  
  @Override
  public void notifyObservers(Object paramObject) {
    long l1 = System.currentTimeMillis();
    // Without setChanged, Observable skips notification; the parent clears the flag again as it
    // notifies. The no-argument notifyObservers also goes through here, since Observable routes it
    // to notifyObservers(null).
    setChanged();
    super.notifyObservers(paramObject);
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000087L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
}
