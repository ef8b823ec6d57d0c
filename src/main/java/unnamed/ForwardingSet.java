package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingCollection;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A set which forwards all its method calls to another set. Subclasses should override one or more
 * methods to modify the behavior of the backing set as desired.
 */
@GwtCompatible
public abstract class ForwardingSet<E> extends ForwardingCollection<E> implements Set<E> {

  @Override
  public abstract Set<E> delegate();

  // Object methods

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(@NullableDecl Object object) {
    return object == this || delegate().equals(object);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    return delegate().hashCode();
  }

  // Set methods

  /**
   * A standard implementation of {@link #equals} for use by a {@link Set} implementation.
   */
  public boolean standardEquals(@NullableDecl Object object) {
    return Sets.newHashSet(this).equals(object);
  }

  /**
   * A standard implementation of {@link #hashCode} for use by a {@link Set} implementation.
   */
  public int standardHashCode() {
    return Sets.newHashSet(this).hashCode();
  }

  /**
   * A standard implementation of {@link #removeAll} for use by a {@link Set} implementation.
   */
  @Override
  public boolean standardRemoveAll(Collection<?> c) {
    return super.standardRemoveAll(Preconditions.checkNotNull(c));
  }
}
