/*
 * Content models form an immutable tree whose nodes all share one ContentModelRoot. The root's
 * empty and invalid Terminals are compared by reference, so models from different roots must not
 * be combined. Matching a child sequence means calling acceptElement once per child, feeding each
 * result into the next call, and finishing with acceptEnd. sequence and choice fold the terminals
 * away instead of wrapping them.
 */
package com.aspose.tasks.private_.xml;

/**
 * A DTD content model as an automaton over child element names: each accepted element gives the
 * model for the rest of the content. The root's invalid model stands for a refused sequence, and
 * the content may end where acceptEnd() gives a model that can be empty.
 */
abstract class ContentModel
{
	private final ContentModelRoot root;

	protected ContentModel(ContentModelRoot root)
	{
		this.root = root;
	}

	public ContentModelRoot getRoot() {
		return root;
	}

	/** The model for the content after the element named id. */
	public abstract ContentModel acceptElement(String id);

	public abstract boolean canBeEmpty();

	/** The model left when the content ends here. */
	public ContentModel acceptEnd() {
		return canBeEmpty() ? root.getEmpty() : root.getInvalid();
	}

	/** This model followed by next. */
	public ContentModel sequence(ContentModel next) {
		// Invalid absorbs everything and empty is the identity, so empty.sequence(x) and
		// x.sequence(empty) both give x.
		if (this == root.getInvalid() || next == root.getInvalid()) {
			return root.getInvalid();
		}
		if (this == root.getEmpty()) {
			return next;
		}
		return next == root.getEmpty() ? this : new UnionNavigator(root, this, next);
	}

	/** This model or the other. */
	public ContentModel choice(ContentModel other) {
		// Invalid is the identity of choice, and a model chosen with itself is itself.
		if (this == root.getInvalid() || this == other) {
			return other;
		}
		return other == root.getInvalid() ? this : new Choice(root, this, other);
	}

	/** Accepts exactly one element of the given name. */
	static final class Element extends ContentModel
	{
		private final String name;

		Element(ContentModelRoot root, String name)
		{
			super(root);
			this.name = name;
		}

		@Override
		public ContentModel acceptElement(String id) {
			return name.equals(id) ? getRoot().getEmpty() : getRoot().getInvalid();
		}

		@Override
		public boolean canBeEmpty() {
			return false;
		}
	}

	private static final class Choice extends ContentModel
	{
		private final ContentModel first;
		private final ContentModel second;

		Choice(ContentModelRoot root, ContentModel first, ContentModel second)
		{
			super(root);
			this.first = first;
			this.second = second;
		}

		@Override
		public ContentModel acceptElement(String id) {
			// Both branches advance on the same name. For a choice of elements a and b, the id a
			// gives empty.choice(invalid), which folds to empty; the id c gives
			// invalid.choice(invalid), which returns invalid.
			return first.acceptElement(id).choice(second.acceptElement(id));
		}

		@Override
		public boolean canBeEmpty() {
			return first.canBeEmpty() || second.canBeEmpty();
		}
	}

	/** The empty model (canBeEmpty) and the invalid one (not). Neither accepts an element. */
	static final class Terminal extends ContentModel
	{
		private final boolean empty;

		Terminal(ContentModelRoot root, boolean empty)
		{
			super(root);
			this.empty = empty;
		}

		@Override
		public ContentModel acceptElement(String id) {
			return getRoot().getInvalid();
		}

		@Override
		public boolean canBeEmpty() {
			return empty;
		}
	}
}
