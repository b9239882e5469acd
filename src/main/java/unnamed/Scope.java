package unnamed;

/** Chain of key/value bindings, searched from this one up through its parents. */
public final class Scope {
	/** Blank Scope object. */
	public static final Scope EMPTY = new Scope(null, "", "");

	private Scope parent;
	private String key;
	private String value;

	public Scope(Scope parent,
			String key,
			String value) {
		this.parent = parent;
		this.key = key;
		this.value = value;
	}

	/**
	 * The nearest binding wins. This scope is checked first, then each parent in turn. Returns
	 * null if no scope has the key, and the key must be non-null.
	 */
	public final String lookup(String key) {
		Scope scope = this;
		do {
			if (key.equals(scope.key))
				return scope.value;
		} while ((scope = scope.parent) != null);
		return null;
	}
}
