package com.aspose.tasks.private_.xml;

/**
 * Matches the first content model followed by the second, deriving the remaining model after each
 * element and caching whether both parts can be empty.
 */
class UnionNavigator extends ContentModel
{
	private ContentModel first;
	private ContentModel second;
	private boolean resultCached;
	private boolean cachedResult;
	
	public UnionNavigator(final ContentModelRoot nt, final ContentModel first, final ContentModel second)
	{
		super(nt);
		this.first = first;
		this.second = second;
	}
	
	@Override
	public ContentModel acceptElement(final String id)
	{
		final ContentModel node1 = this.first.acceptElement(id);
		final ContentModel node2 = this.second.acceptElement(id);
		// If first rejects the element, only second can take it, and only when first may be empty.
		if (node1 == this.getRoot().getInvalid()) {
			return this.first.canBeEmpty() ? node2 : node1;
		}
		final ContentModel merged = node1.sequence(this.second);
		// An optional first allows either continuing inside first and then second, or skipping
		// first and continuing in second.
		if (this.first.canBeEmpty()) {
			return node2.choice(merged);
		}
		return merged;
	}
	
	@Override
	public ContentModel acceptEnd() {
		return this.first.canBeEmpty() ? this.second : this.getRoot().getInvalid();
	}
	
	@Override
	public boolean canBeEmpty() {
		if (!this.resultCached) {
			this.cachedResult = (this.first.canBeEmpty() && this.second.canBeEmpty());
			this.resultCached = true;
		}
		return this.cachedResult;
	}
}
