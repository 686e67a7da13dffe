/*
 * Holds the core document properties as plain fields read through getters; the strings start as
 * null and the three times start from DateTime.MIN_VALUE.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.ms.System.DateTime;

/** The built-in document properties written to the core properties part; unset until given. */
public class DocumentProperties
{
	private String title;
	private String subject;
	private String author;
	private String keywords;
	private String comments;
	private String lastSavedBy;
	private String revision;
	private String category;
	/**
	 * Each time field starts from its own DateTime.MIN_VALUE.copy() rather than the shared
	 * constant. Its getter returns this same object, not a copy.
	 */
	private final DateTime createdTime = DateTime.MIN_VALUE.copy();
	private final DateTime lastSavedTime = DateTime.MIN_VALUE.copy();
	private final DateTime lastPrinted = DateTime.MIN_VALUE.copy();

	public String getTitle()
	{
		return title;
	}

	public String getSubject()
	{
		return subject;
	}

	public String getAuthor()
	{
		return author;
	}

	public String getKeywords()
	{
		return keywords;
	}

	public String getComments()
	{
		return comments;
	}

	public String getLastSavedBy()
	{
		return lastSavedBy;
	}

	public String getRevision()
	{
		return revision;
	}

	public DateTime getCreatedTime()
	{
		return createdTime;
	}

	public DateTime getLastSavedTime()
	{
		return lastSavedTime;
	}

	public DateTime getLastPrinted()
	{
		return lastPrinted;
	}

	public String getCategory()
	{
		return category;
	}
}
