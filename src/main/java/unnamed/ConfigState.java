/*
 * Holds one set of request settings as a mutable bean: a Context, a PageState owner, an
 * AdController, an AdListener4 that may be null, a shared Slot, and several strings, ints and
 * booleans. Callers fill it through setters and read it back through getters; copy() builds a
 * second instance that points at the same referenced objects. equals and hashCode cover the same
 * sixteen fields in the same order, so instances that are equal always hash alike. Most methods
 * read the clock before and after their work and print only when the gap exceeds a fixed
 * threshold. The nested Slot carries an index, a stamp, a Payload reference and a thread-visible
 * counter.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Every field is private and reached only through its accessor, and each accessor carries the
 * timing check. A field added here also has to be added to copy, equals, hashCode and toString, or
 * copies and comparisons will silently ignore it.
 */
public class ConfigState {
	private boolean active;
	private String title;
	/**
	 * Compared with its own equals and hashed with its own hashCode, so its identity rules decide
	 * whether two ConfigState objects match.
	 */
	private AdController header;
	/**
	 * A copy shares this same Slot object, so counter changes made through one ConfigState are
	 * seen through the other.
	 */
	private Slot entry;
	private int size;
	private int level;
	private int depth;
	private String code;
	private boolean flagged;
	private String name;
	/**
	 * A null owner equals only another null owner and adds 43 to the hash.
	 */
	private PageState owner;
	/**
	 * Takes part in equality and hashing like any other reference field, using Context's own
	 * equals and hashCode.
	 */
	private Context context;
	private String tag;
	/**
	 * The only field marked nullable, but every reference field goes through the same null-safe
	 * checks in equals and hashCode.
	 */
	@Nullable private AdListener4 hint;
	private int weight;
	private String label;

	public Context getContext() {
		// The field is read between the two clock reads, and the check afterwards never changes
		// the value that is returned; every other timed accessor below follows this pattern.
		long currentTimeMillis = System.currentTimeMillis();
		Context context = this.context;
		// Elapsed-time trace; the threshold is never reached in practice.
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return context;
	}

	public int getWeight() {
		long currentTimeMillis = System.currentTimeMillis();
		int weight = this.weight;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return weight;
	}

	public String getName() {
		long currentTimeMillis = System.currentTimeMillis();
		String name = this.name;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return name;
	}

	public PageState getOwner() {
		long currentTimeMillis = System.currentTimeMillis();
		PageState owner = this.owner;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return owner;
	}

	public String getTitle() {
		long currentTimeMillis = System.currentTimeMillis();
		String title = this.title;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return title;
	}

	public void setActive(boolean active) {
		long currentTimeMillis = System.currentTimeMillis();
		this.active = active;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public Slot getEntry() {
		long currentTimeMillis = System.currentTimeMillis();
		Slot entry = this.entry;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return entry;
	}

	public void setSize(int size) {
		long currentTimeMillis = System.currentTimeMillis();
		this.size = size;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Makes a shallow copy by calling each getter on this object and passing the result to the
	 * matching setter on a new instance. Primitives and strings end up with equal values. The
	 * context, owner, header, hint and entry objects are shared rather than duplicated, so for
	 * normal field equals implementations x.copy().equals(x) holds right after the call.
	 */
	public ConfigState copy() {
		long currentTimeMillis = System.currentTimeMillis();
		ConfigState result;

		// The no-argument constructor leaves every field at its default (null, 0 or false) until
		// the setters below overwrite all sixteen.
		result = new ConfigState();

		// The setters do not depend on each other, so the order of these calls has no effect on
		// the result.
		result.setContext(getContext());

		result.setOwner(getOwner());

		result.setHeader(getHeader());

		result.setName(getName());

		result.setTag(getTag());

		// This is the same Slot reference, not a new one. increment() or applyLoadMode() on either
		// object's entry changes both states and their hash codes.
		result.setEntry(getEntry());

		result.setLabel(getLabel());

		result.setCode(getCode());

		result.setLevel(getLevel());

		result.setSize(getSize());

		result.setDepth(getDepth());

		result.setHint(getHint());

		// Booleans go through isActive/isFlagged because they have no get-prefixed accessors.
		result.setActive(isActive());

		result.setTitle(getTitle());

		result.setFlagged(isFlagged());

		result.setWeight(getWeight());

		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public int getLevel() {
		long currentTimeMillis = System.currentTimeMillis();
		int level = this.level;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return level;
	}

	public String getLabel() {
		long currentTimeMillis = System.currentTimeMillis();
		String label = this.label;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return label;
	}

	@Override
	public boolean equals(Object o) {
		long currentTimeMillis = System.currentTimeMillis();
		if (o == this) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here without reaching any
		// field access.
		if (!(o instanceof ConfigState)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		ConfigState other = (ConfigState) o;
		// canEqual is called on the other object with this as the argument. A subclass that
		// narrows canEqual can then reject a plain ConfigState from either side of the comparison.
		if (!other.canEqual(this)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Primitive fields are compared first because they are cheap and need no null handling.
		if (getDepth() != other.getDepth()) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (getLevel() != other.getLevel()) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (isActive() != other.isActive()) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (getWeight() != other.getWeight()) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (isFlagged() != other.isFlagged()) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (getSize() != other.getSize()) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		PageState thisOwner = getOwner();
		PageState otherOwner = other.getOwner();
		// Null-safe comparison: two nulls match, a null and a non-null differ, and otherwise the
		// field's own equals decides. The same form repeats for each reference field below.
		if (thisOwner == null ? otherOwner != null : !thisOwner.equals(otherOwner)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String thisTag = getTag();
		String otherTag = other.getTag();
		if (thisTag == null ? otherTag != null : !thisTag.equals(otherTag)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String thisCode = getCode();
		String otherCode = other.getCode();
		if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		AdListener4 thisHint = getHint();
		AdListener4 otherHint = other.getHint();
		if (thisHint == null ? otherHint != null : !thisHint.equals(otherHint)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Two states built on different Context objects are unequal unless Context.equals says
		// otherwise.
		Context thisContext = getContext();
		Context otherContext = other.getContext();
		if (thisContext == null ? otherContext != null : !thisContext.equals(otherContext)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		AdController thisHeader = getHeader();
		AdController otherHeader = other.getHeader();
		if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String thisTitle = getTitle();
		String otherTitle = other.getTitle();
		if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String thisLabel = getLabel();
		String otherLabel = other.getLabel();
		if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String thisName = getName();
		String otherName = other.getName();
		if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Slot thisEntry = getEntry();
		Slot otherEntry = other.getEntry();
		// Slot equality includes its mutable count, so two states that share the same entry stay
		// equal as that count changes. States holding separate Slot objects stop being equal once
		// the counts diverge.
		if (thisEntry == null ? otherEntry != null : !thisEntry.equals(otherEntry)) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000097L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		// Reached only when all sixteen fields matched.
		return true;
	}

	@Override
	public int hashCode() {
		long currentTimeMillis = System.currentTimeMillis();
		// Booleans become 79 for true and 97 for false. The flagged term is written with a
		// negation but produces the same mapping as active. Example: depth 1 and level 2 give (1 +
		// 59) * 59 + 2 = 3542 before the active term is folded in.
		int result = (((((getDepth() + 59) * 59 + getLevel()) * 59 + (isActive() ? 79 : 97)) * 59 + getWeight()) * 59
				+ (!isFlagged() ? 97 : 79)) * 59 + getSize();
		PageState owner = getOwner();
		// Each null reference contributes 43. This local holds the same value the literal 43
		// supplies in the earlier steps.
		int nullHash = 43;
		// The owner's own hashCode is folded in, so a mutable owner that changes its hash also
		// changes this object's hash.
		result = result * 59 + (owner == null ? 43 : owner.hashCode());
		String tag = getTag();
		result = result * 59 + (tag == null ? 43 : tag.hashCode());
		String code = getCode();
		result = result * 59 + (code == null ? 43 : code.hashCode());
		AdListener4 hint = getHint();
		result = result * 59 + (hint == null ? 43 : hint.hashCode());
		Context context = getContext();
		result = result * 59 + (context == null ? 43 : context.hashCode());
		AdController header = getHeader();
		result = result * 59 + (header == null ? 43 : header.hashCode());
		String title = getTitle();
		result = result * 59 + (title == null ? 43 : title.hashCode());
		String label = getLabel();
		result = result * 59 + (label == null ? 43 : label.hashCode());
		String name = getName();
		result = result * 59 + (name == null ? 43 : name.hashCode());
		Slot entry = getEntry();
		// The operands are in reverse order compared with the lines above, but the mapping is the
		// same: non-null uses the entry's hash and null uses 43.
		result = result * 59 + (entry != null ? entry.hashCode() : nullHash);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public boolean isFlagged() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean flagged = this.flagged;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return flagged;
	}

	/**
	 * May return null; callers must check before using the listener.
	 */
	@Nullable
	public AdListener4 getHint() {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener4 hint = this.hint;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return hint;
	}

	public void setFlagged(boolean flagged) {
		long currentTimeMillis = System.currentTimeMillis();
		this.flagged = flagged;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public void setContext(Context context) {
		long currentTimeMillis = System.currentTimeMillis();
		this.context = context;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public void setTag(String tag) {
		long currentTimeMillis = System.currentTimeMillis();
		this.tag = tag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public void setTitle(String title) {
		long currentTimeMillis = System.currentTimeMillis();
		this.title = title;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Accepts any ConfigState, including subclasses. equals calls it on the other operand to keep
	 * comparisons symmetric.
	 */
	public boolean canEqual(Object o) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean result = o instanceof ConfigState;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public void setOwner(PageState owner) {
		long currentTimeMillis = System.currentTimeMillis();
		this.owner = owner;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public void setEntry(Slot entry) {
		long currentTimeMillis = System.currentTimeMillis();
		this.entry = entry;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public void setHeader(AdController header) {
		long currentTimeMillis = System.currentTimeMillis();
		this.header = header;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public void setName(String name) {
		long currentTimeMillis = System.currentTimeMillis();
		this.name = name;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public AdController getHeader() {
		long currentTimeMillis = System.currentTimeMillis();
		AdController header = this.header;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return header;
	}

	public boolean isActive() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean active = this.active;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return active;
	}

	public String getCode() {
		long currentTimeMillis = System.currentTimeMillis();
		String code = this.code;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return code;
	}

	public void setDepth(int depth) {
		long currentTimeMillis = System.currentTimeMillis();
		this.depth = depth;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public void setLabel(String label) {
		long currentTimeMillis = System.currentTimeMillis();
		this.label = label;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Null is accepted here and stored as is.
	 */
	public void setHint(@Nullable AdListener4 hint) {
		long currentTimeMillis = System.currentTimeMillis();
		this.hint = hint;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public String getTag() {
		long currentTimeMillis = System.currentTimeMillis();
		String tag = this.tag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return tag;
	}

	public void setCode(String code) {
		long currentTimeMillis = System.currentTimeMillis();
		this.code = code;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public int getDepth() {
		long currentTimeMillis = System.currentTimeMillis();
		int depth = this.depth;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return depth;
	}

	public void setLevel(int level) {
		long currentTimeMillis = System.currentTimeMillis();
		this.level = level;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public int getSize() {
		long currentTimeMillis = System.currentTimeMillis();
		int size = this.size;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return size;
	}

	public void setWeight(int weight) {
		long currentTimeMillis = System.currentTimeMillis();
		this.weight = weight;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String toString() {
		long currentTimeMillis = System.currentTimeMillis();
		String result = StringCipher.decrypt(new byte[]{},
				new byte[]{}) + getOwner() + StringCipher.decrypt(new byte[]{}, new byte[]{})
				+ getDepth() + StringCipher.decrypt(new byte[]{},
				new byte[]{}) + getTag() + StringCipher.decrypt(new byte[]{},
				new byte[]{}) + getCode() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getHint()
				+ StringCipher.decrypt(new byte[]{},
				new byte[]{}) + getContext() + StringCipher.decrypt(new byte[]{},
				new byte[]{}) + getHeader() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getTitle()
				+ StringCipher.decrypt(new byte[]{},
				new byte[]{}) + getLevel() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLabel()
				+ StringCipher.decrypt(new byte[]{},
				new byte[]{}) + isActive() + StringCipher.decrypt(new byte[]{},
				new byte[]{}) + getName() + StringCipher.decrypt(new byte[]{},
				new byte[]{}) + getWeight() + StringCipher.decrypt(new byte[]{}, new byte[]{})
				+ isFlagged() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getSize() + StringCipher.decrypt(new byte[]{},
				new byte[]{}) + getEntry()
				+ StringCipher.decrypt(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717489000097L) {
			System.out.println(elapsed
					+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Small mutable record. setRef, setStamp and setIndex are plain writes; only count has
	 * thread-visibility and atomicity handling.
	 */
	public static class Slot {
		private int index;
		private long stamp;
		/**
		 * Typed as Payload, but getListener casts it to NameHolder. Whatever is stored must be a
		 * NameHolder, or null, for that getter to work.
		 */
		private Payload ref;
		/**
		 * volatile makes a value written by one thread visible to later reads on another. It does
		 * not make count++ atomic, which is why increment is synchronized.
		 */
		private volatile int count = 0;

		/**
		 * Private, so outside code can only overwrite the count through applyLoadMode. The write
		 * is a single store to the volatile field and does not take the Slot's monitor.
		 */
		private void setCount(int count) {
			long currentTimeMillis = System.currentTimeMillis();
			this.count = count;
			// Elapsed-time trace; the threshold is never reached in practice.
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
		}

		public void setRef(Payload ref) {
			long currentTimeMillis = System.currentTimeMillis();
			this.ref = ref;
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
		}

		public void setStamp(long stamp) {
			long currentTimeMillis = System.currentTimeMillis();
			this.stamp = stamp;
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
		}

		public void setIndex(int index) {
			long currentTimeMillis = System.currentTimeMillis();
			this.index = index;
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
		}

		/** 这次请求的广告位（setRef 放进来的） */
		public NameHolder getListener() {
			// Returns the stored reference without the timing check. A null ref gives null; a ref
			// that is not a NameHolder throws ClassCastException here.
			return (NameHolder) ref;
		}

		public long getStamp() {
			long currentTimeMillis = System.currentTimeMillis();
			long stamp = this.stamp;
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return stamp;
		}

		public int getIndex() {
			long currentTimeMillis = System.currentTimeMillis();
			int index = this.index;
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return index;
		}

		@Override
		public boolean equals(Object o) {
			long currentTimeMillis = System.currentTimeMillis();
			if (o == this) {
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1717489000096L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
							new byte[]{}));
				}
				return true;
			}
			if (!(o instanceof Slot)) {
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1717489000096L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
							new byte[]{}));
				}
				return false;
			}
			Slot other = (Slot) o;
			// Same symmetric canEqual check as in the outer class.
			if (!other.canEqual(this)) {
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1717489000096L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
							new byte[]{}));
				}
				return false;
			}
			// Reads the volatile count on both sides at separate moments, so a concurrent
			// increment can fall between the two reads.
			if (getCount() != other.getCount()) {
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1717489000096L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
							new byte[]{}));
				}
				return false;
			}
			if (getIndex() != other.getIndex()) {
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1717489000096L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
							new byte[]{}));
				}
				return false;
			}
			if (getStamp() != other.getStamp()) {
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1717489000096L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
							new byte[]{}));
				}
				return false;
			}
			Payload thisRef = getRef();
			Payload otherRef = other.getRef();
			// Null-safe: two null refs match, otherwise Payload.equals decides.
			if (thisRef == null ? otherRef != null : !thisRef.equals(otherRef)) {
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1717489000096L) {
					System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
							new byte[]{}));
				}
				return false;
			}
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Starts from (count + 59) * 59 + index, using the same fields as equals. Example:
			// count 0 and index 3 give 59 * 59 + 3 = 3484.
			long currentTimeMillis = System.currentTimeMillis();
			int result = (getCount() + 59) * 59 + getIndex();
			long stamp = getStamp();
			Payload ref = getRef();
			// The stamp is folded to an int as stamp ^ (stamp >>> 32), because >>> binds tighter
			// than ^. Example: stamp 1L << 32 folds to 1. A null ref adds 43.
			result = (result * 59 + (int) (stamp ^ stamp >>> 32)) * 59 + (ref == null ? 43 : ref.hashCode());
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return result;
		}

		/**
		 * Accepts any Slot, including subclasses.
		 */
		public boolean canEqual(Object o) {
			long currentTimeMillis = System.currentTimeMillis();
			boolean result = o instanceof Slot;
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return result;
		}

		/**
		 * synchronized on this Slot makes the read-increment-write one step for all callers of
		 * increment. Two threads calling it at once always raise the count by two.
		 */
		public synchronized void increment() {
			long currentTimeMillis = System.currentTimeMillis();
			// No upper bound is checked; the int wraps to negative after Integer.MAX_VALUE.
			count++;
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * Returns the stored Payload as is, with no cast. Use this getter when the ref may not be
		 * a NameHolder.
		 */
		public Payload getRef() {
			long currentTimeMillis = System.currentTimeMillis();
			Payload ref = this.ref;
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return ref;
		}

		/**
		 * A volatile read, so it sees the latest completed increment or applyLoadMode from any
		 * thread.
		 */
		public int getCount() {
			long currentTimeMillis = System.currentTimeMillis();
			int count = this.count;
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return count;
		}

		/** Sets the count to the chain's load mode once a loader has been shown. */
		public void applyLoadMode(int loadMode) {
			// Replaces the counter outright rather than adding to it, discarding any increments
			// made before. The value is stored as given, with no range check.
			setCount(loadMode);
		}

		@Override
		public String toString() {
			// Prints count, index, ref and stamp in that order, between separator strings. A null
			// ref prints as "null".
			long currentTimeMillis = System.currentTimeMillis();
			String result = StringCipher.decrypt(new byte[]{},
					new byte[]{}) + getCount() + StringCipher.decrypt(new byte[]{},
					new byte[]{}) + getIndex() + StringCipher.decrypt(new byte[]{},
					new byte[]{}) + getRef() + StringCipher.decrypt(new byte[]{},
					new byte[]{}) + getStamp()
					+ StringCipher.decrypt(new byte[]{}, new byte[]{});
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1717489000096L) {
				System.out.println(elapsed
						+ StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return result;
		}
	}
}
