/*
 * Fills in resource assignment detail once the raw records are in memory: it attaches parsed
 * baseline values and basis blobs to an assignment's baseline objects, turns packed cost, units
 * and prorated cost byte arrays into ValueArray segments laid over the assignment's calendar, and
 * derives remaining cost, work, percent complete and actual dates. Each packed array holds an
 * unsigned 16-bit record count at offset 0 followed by fixed-size records. A segment's length is
 * its cumulative start minus the previous record's start. Each segment is passed to
 * calendar.addWorkingTime, whose returned date starts the next segment, so records must be handled
 * in order.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.Hashtable;
import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.ms.System.Array;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.Decimal;
import com.aspose.tasks.private_.ms.System.TimeSpan;

class ResourceAssignmentReader {

    protected Hashtable fieldIdMapC;
    protected Hashtable fieldIdMapB;
    protected Hashtable fieldIdMapA;
    protected Hashtable fieldIdMapD;
    /**
     * readAssignmentCalendars takes its own project argument and uses that one, not this field.
     */
    protected Project project;

    public ResourceAssignmentReader(Project project) {
        this.project = project;

        // Maps each key 0 to 8 to itself, so a lookup returns the key unchanged and finds nothing
        // for keys outside that range; the B and D maps below do the same for 0 to 1 and 0 to 4.
        fieldIdMapC = new Hashtable();
        fieldIdMapC.add(0, 0);
        fieldIdMapC.add(1, 1);
        fieldIdMapC.add(2, 2);
        fieldIdMapC.add(3, 3);
        fieldIdMapC.add(4, 4);
        fieldIdMapC.add(5, 5);
        fieldIdMapC.add(6, 6);
        fieldIdMapC.add(7, 7);
        fieldIdMapC.add(8, 8);

        fieldIdMapB = new Hashtable();
        fieldIdMapB.add(0, 0);
        fieldIdMapB.add(1, 1);

        // Unlike the identity maps this one is sparse and not one-to-one: keys 0, 21 and 53 all
        // map to 12, so 12 has no single key behind it.
        fieldIdMapA = new Hashtable();
        fieldIdMapA.add(0, 12);
        fieldIdMapA.add(3, 0);
        fieldIdMapA.add(4, 1);
        fieldIdMapA.add(5, 2);
        fieldIdMapA.add(6, 3);
        fieldIdMapA.add(7, 4);
        fieldIdMapA.add(8, 5);
        fieldIdMapA.add(9, 6);
        fieldIdMapA.add(10, 7);
        fieldIdMapA.add(11, 8);
        fieldIdMapA.add(12, 9);
        fieldIdMapA.add(19, 10);
        fieldIdMapA.add(20, 11);
        fieldIdMapA.add(21, 12);
        fieldIdMapA.add(35, 13);
        fieldIdMapA.add(36, 14);
        fieldIdMapA.add(37, 15);
        fieldIdMapA.add(38, 16);
        fieldIdMapA.add(39, 17);
        fieldIdMapA.add(40, 18);
        fieldIdMapA.add(41, 19);
        fieldIdMapA.add(42, 20);
        fieldIdMapA.add(43, 21);
        fieldIdMapA.add(44, 22);
        fieldIdMapA.add(51, 23);
        fieldIdMapA.add(52, 24);
        fieldIdMapA.add(53, 12);

        fieldIdMapD = new Hashtable();
        fieldIdMapD.add(0, 0);
        fieldIdMapD.add(1, 1);
        fieldIdMapD.add(2, 2);
        fieldIdMapD.add(3, 3);
        fieldIdMapD.add(4, 4);
    }

    /**
     * Matches baseline position i with the raw blobs stored under key i in the assignment's
     * baseline value and basis data, stopping after 11 positions or at the end of the list.
     */
    protected void readBaselines(ResourceAssignment assignment) {
        assignment.resolveCalendar();

        ArrayList2 baselines = assignment.getBaselineList();

        int remainingBaselines = assignment.getBaselineList().size();
        // An empty baseline list leaves the assignment unchanged.
        if ((baselines != null) && (baselines.size() > 0)) {
            // at most 11 baselines are read
            for (int i = 0; (i < 11) && (remainingBaselines != 0) && (assignment.getBaselineList().size() > i);
                 remainingBaselines--, i++) {
                // Because i and remainingBaselines move together, this index always equals i.
                AssignmentBaseline baseline = (AssignmentBaseline) assignment.getBaselineList().getItem(baselines.size() - remainingBaselines);

                // Either blob may be absent for a given index; each parsed result is attached only
                // when its key exists, so a baseline with neither keeps its earlier values and
                // basis.
                if (assignment.getBaselineValueData().containsKey(i)) {
                    ValueArray values = BaselineParser.parseValues((byte[]) assignment.getBaselineValueData().get(i));
                    baseline.assignment = assignment;
                    baseline.values = values;
                }

                if (assignment.getBaselineBasisData().containsKey(i)) {
                    BaselineBasis basis = BaselineParser.parseBasis((byte[]) assignment.getBaselineBasisData().get(i));
                    baseline.assignment = assignment;
                    baseline.basis = basis;
                }
            }
        }
    }

    /**
     * Clears the timephased list, sets the parent project and keeps each raw array on the
     * assignment before parsing it; any array passed as null leaves its ValueArray null.
     */
    protected void readAssignmentCalendars(Project project, ResourceAssignment assignment, byte[] cvData, byte[] uvData,
                                           byte[] pvData) {
        assignment.setTimephasedList(null);
        assignment.setParentProject(project);

        Calendar calendar = assignment.resolveCalendar();
        DateTime start = assignment.getStartValue().copy();
        ValueArray costArray = null;
        ValueArray unitsArray = null;
        ValueArray proratedArray = null;

        // Without a calendar the method returns here, after the timephased list is cleared, and
        // leaves costValues, unitsValues and proratedValues as they were.
        if (calendar == null) {
            return;
        }

        // get cost value array if exist
        if (cvData != null) {
            costArray = new ValueArray();
            assignment.costData = cvData;
            start.copyTo(costArray.start);

            TimeSpan prevSt = new TimeSpan();
            TimeSpan prevFn = new TimeSpan();
            DateTime segmentStart = start.copy();
            // Cost records are 20 bytes from offset 36: a time span at +0, a number at +8 and a
            // start int at +16 that is divided by 8 before conversion; a count of 3 reads records
            // at 36, 56 and 76.
            int cvSize = ByteReader.readShort(cvData, 0) & 0xFFFF;
            int startOffset = 36;

            for (int i = 0; i < cvSize; i++) {
                TimeSpan ns =
                        ByteReader.toTimeSpan(ByteReader.readInt(cvData, startOffset + 16) / 8, 7)
                                .copy();
                TimeSpan nf = ByteReader.readTimeSpan(cvData, startOffset).copy();
                // The number is divided by 100 here and again by 100 in the constructor, so a raw
                // 250000 gives nv 2500 and a stored value of 25; the zero test below uses the
                // once-divided nv.
                double nv = ByteReader.readNumber(cvData, startOffset + 8) / 100.0;

                ValueArray newCostValueArray = new ValueArray(ns
                        .copy(), segmentStart.copy(), nf.copy(), nv / 100.0d);
                costArray.items.add(newCostValueArray);
                // The duration is the growth of cumulative start since the last record, e.g.
                // starts of 8h then 16h give two 8h segments; the last flag is set on the final
                // record, and the other flag when finish did not move and the value is zero.
                calendar.addWorkingTime(segmentStart.copy(), TimeSpan.subtract(ns, prevSt)
                        .copy(), (i == (cvSize - 1)) , TimeSpan.areEqual(
                        TimeSpan.subtract(prevFn, nf), new TimeSpan()) && (nv == 0))
                        .copyTo(segmentStart);

                ns.copyTo(prevSt);
                nf.copyTo(prevFn);

                startOffset += 20;
            }

            // Totals hold the last record's cumulative start and finish; with no records both stay
            // zero spans.
            prevSt.copyTo(costArray.totalDuration);
            prevFn.copyTo(costArray.totalValue);
        }

        // Units are laid out from the scheduled start, while cost and prorated cost are laid out
        // from the plain start, so start is reset before each array.
        assignment.getScheduledStartValue().copyTo(start);

        // get units value array if exist
        if (uvData != null) {
            unitsArray = new ValueArray();
            assignment.unitsData = uvData;
            TimeSpan prevSt = new TimeSpan();
            TimeSpan prevFn = new TimeSpan();

            start.copyTo(unitsArray.start);
            DateTime segmentStart = start.copy();
            int uvSize = ByteReader.readShort(uvData, 0) & 0xFFFF;

            // With no records the units come from one header pair, start at 24 and finish at 16:
            // finish 16h over start 8h gives 2.0, and a zero start keeps the assignment's own
            // units.
            if (uvSize == 0) {
                ByteReader.toTimeSpan(ByteReader.readInt(uvData, 24) / 8, 7).copyTo(prevSt);
                ByteReader.readTimeSpan(uvData, 16).copyTo(prevFn);
                double nv = assignment.getUnits();

                if (prevSt.getTicks() > 0) {
                    nv = (double) prevFn.getTicks() / (double) prevSt.getTicks();
                }

                unitsArray.units = nv;
            }

            // Units records are 28 bytes from offset 44, with the start int at +24 instead of +16.
            int startOffset = 44;

            for (int i = 0; i < uvSize; i++) {
                // stop before the trailing four bytes of the data
                if (startOffset + 24 > (Array.boxing(uvData).getLength() - 4)) {
                    break;
                }

                TimeSpan ns =
                        ByteReader.toTimeSpan(ByteReader.readInt(uvData, startOffset + 24) / 8, 7)
                                .copy();
                TimeSpan nf = ByteReader.readTimeSpan(uvData, startOffset).copy();
                double nv = assignment.getUnits();

                TimeSpan sd =
                        TimeSpan.subtract(ns, prevSt)
                                .copy();
                TimeSpan fd =
                        TimeSpan.subtract(nf, prevFn)
                                .copy();

                // Segment units are finish growth over start growth since the previous record,
                // e.g. 4h over 8h gives 0.5; when start did not grow the assignment's units are
                // used.
                if (sd.getTicks() > 0) {
                    nv = (double) fd.getTicks() / (double) sd.getTicks();
                }

                ValueArray newUnitsValueArray = new ValueArray(ns.copy(), segmentStart.copy(), nf
                        .copy(), nv);
                unitsArray.items.add(newUnitsValueArray);
                calendar.addWorkingTime(segmentStart.copy(), TimeSpan.subtract(ns, prevSt)
                        .copy(), (i == (uvSize - 1)) , TimeSpan.areEqual(TimeSpan.subtract(prevFn
                        , nf), new TimeSpan()) && (nv == 0)).copyTo(segmentStart);

                ns.copyTo(prevSt);
                nf.copyTo(prevFn);
                startOffset += 28;
            }

            prevSt.copyTo(unitsArray.totalDuration);
            prevFn.copyTo(unitsArray.totalValue);
        }

        // Prorated cost goes back to the plain start, like cost.
        assignment.getStartValue().copyTo(start);

        // get prorated cost array if exist
        if (pvData != null) {
            proratedArray = new ValueArray();
            assignment.proratedData = pvData;

            TimeSpan prevSt = new TimeSpan();
            TimeSpan prevFn = new TimeSpan();

            start.copyTo(proratedArray.start);
            DateTime segmentStart = start.copy();
            int pvSize = ByteReader.readShort(pvData, 0) & 0xFFFF;
            int startOffset = 36;

            // Same 20-byte record layout and double division by 100 as the cost array.
            for (int i = 0; i < pvSize; i++) {
                TimeSpan ns =
                        ByteReader.toTimeSpan(ByteReader.readInt(pvData, startOffset + 16) / 8, 7)
                                .copy();
                TimeSpan nf = ByteReader.readTimeSpan(pvData, startOffset).copy();
                double nv = ByteReader.readNumber(pvData, startOffset + 8) / 100.0;

                ValueArray newProratedArray = new ValueArray(ns
                        .copy(), segmentStart.copy(), nf.copy(), nv / 100.0d);
                proratedArray.items.add(newProratedArray);
                calendar.addWorkingTime(segmentStart.copy(), TimeSpan.subtract(ns, prevSt)
                        .copy(), (i == (pvSize - 1)) , TimeSpan.areEqual(TimeSpan.subtract(prevFn
                        , nf), new TimeSpan()) && (nv == 0)).copyTo(segmentStart);

                ns.copyTo(prevSt);
                nf.copyTo(prevFn);

                startOffset += 20;
            }

            prevSt.copyTo(proratedArray.totalDuration);
            prevFn.copyTo(proratedArray.totalValue);
        }

        // All three are assigned even when null, so missing data replaces any earlier arrays.
        assignment.costValues = costArray;
        assignment.unitsValues = unitsArray;
        assignment.proratedValues = proratedArray;
    }

    /**
     * Order matters: work becomes actual plus remaining before actual is rewritten as work minus
     * outstanding, so actual 2h, remaining 6h and outstanding 5h give work 8h and actual 3h.
     */
    static void calcAssignmentWork(ResourceAssignment assignment) {
        assignment.setRemainingCostAmount((Decimal.subtract(assignment.getCostAmount()
                , assignment.getActualCostAmount()).getValue()));
        assignment.setWorkSpan(TimeSpan.add(assignment.getActualWorkSpan(), assignment.getRemainingWorkSpan()).copy());
        assignment.setActualWorkSpan(TimeSpan.subtract(assignment.getWorkSpan(), assignment.getOutstandingWorkSpan()).copy());

        // With zero work the percent is not recalculated and keeps its earlier value, which still
        // drives the date logic below.
        if (assignment.getWorkSpan().getTotalHours() > 0) {
            assignment.setPercentWorkComplete(RatioCalculator.percentOf((assignment.getCompletedWorkSpan())
                    .copy(), (assignment.getWorkSpan())
                    .copy()));
        }

        // Any progress copies start into actual start, and only exactly 100 also copies finish;
        // zero or less resets both actual dates to the minimum value.
        if (assignment.getPercentWorkComplete() > 0) {
            assignment.setActualStartValue(assignment.getStartValue().copy());

            if (assignment.getPercentWorkComplete() == 100) {
                assignment.setActualFinishValue(assignment.getFinishValue().copy());
            }
        } else {
            assignment.setActualFinishValue(DateTime.MIN_VALUE.copy());
            assignment.setActualStartValue(DateTime.MIN_VALUE.copy());
        }
    }
}
