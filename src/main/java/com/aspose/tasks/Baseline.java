/*
 * Holds one baseline's number, work, cost, bcws and bcwp values. Work and cost start at zero. The
 * setters keep the reference they are given, so a TimeSpan or Decimal passed in stays shared with
 * the caller.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.Decimal;
import com.aspose.tasks.private_.ms.System.TimeSpan;

/** The saved values of one baseline. */
public class Baseline {
	private int number;
	private TimeSpan work = new TimeSpan();
	private Decimal cost = Decimal.fromInt(0);
	private double bcws;
	private double bcwp;

	/**
	 * The number is 0 until set.
	 */
	public int getNumber() { return number; }
	public void setNumber(int value) { number = value; }
	public TimeSpan getWorkTimeSpan() { return work; }
	public void setWorkTimeSpan(TimeSpan value) { work = value; }
	public Decimal getCostDecimal() { return cost; }
	public void setCostDecimal(Decimal value) { cost = value; }
	public double getBcws() { return bcws; }
	public void setBcws(double value) { bcws = value; }
	public double getBcwp() { return bcwp; }
	public void setBcwp(double value) { bcwp = value; }
}
