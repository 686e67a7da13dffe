/*
 * Decodes assignment data straight from the Var2Data store of sample files and checks the work
 * totals, units and dates the reader derives. It then checks calcAssignmentWork, which rebuilds
 * total work, percent complete, remaining cost and actual dates from actual and remaining work.
 * Each decode uses a fresh project that holds only the standard calendar.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.generic.Dictionary;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.Decimal;
import com.aspose.tasks.private_.ms.System.TimeSpan;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class ResourceAssignmentReaderTest {
	private static final long HOUR = 36000000000L;

	/** The assignment Var2Data store of a sample file. */
	static VarDataReader assignmentData(String file) throws Exception {
		// Walks to directory "   114", then "TBkndAssn", and parses its VarMeta index together
		// with its Var2Data values. Each cast fails if an entry is of a different kind.
		CompoundStorage root = CompoundStorage.open(Files.readAllBytes(Path.of("../shared/data", file)));
		CompoundStorage dir = (CompoundStorage) ((CompoundStorage) root.getEntry("   114")).getEntry("TBkndAssn");
		return VarDataReader.readVarData(new MemoryStream(((DocumentStream) dir.getEntry("VarMeta")).getBytes()),
				new MemoryStream(((DocumentStream) dir.getEntry("Var2Data")).getBytes()));
	}

	static ResourceAssignment decode(VarDataReader data, int uid, DateTime start) {
		Project project = new Project();
		project.getCalendarList().add(Calendar.makeStandardCalendar());
		project.afterCalendarsRead();
		ResourceAssignment a = new ResourceAssignment();
		// The given start anchors the decoded records: the single actual-work record in the second
		// test starts exactly there.
		a.start = start;
		a.scheduledStart = start;
		Dictionary<Integer, Object> v = data.getValues(uid);
		new ResourceAssignmentReader(project).readAssignmentCalendars(project, a, (byte[]) v.get(50), (byte[]) v.get(49), (byte[]) v.get(51));
		return a;
	}

	@Test
	void timephasedWorkTotalsMatchTheFile() throws Exception {
		VarDataReader data = assignmentData("timephased-cost-rollup.mpp");
		ResourceAssignment a = decode(data, 11, new DateTime(2026, 2, 16, 8, 0, 0));
		// Five hours over a 40-hour span give units of 5 / 40 = 0.125. The looser delta on the
		// total allows for rounding in the stored amounts.
		assertEquals(5.0, a.getUnitsValues().getTotalValue().getTotalHours(), 1e-4);
		assertEquals(40.0, a.getUnitsValues().getTotalDuration().getTotalHours(), 1e-9);
		assertEquals(0.125, a.getUnitsValues().getUnits(), 1e-6);
		assertEquals(64.0, decode(data, 13, new DateTime(2026, 2, 11, 8, 0, 0)).getUnitsValues().getTotalValue().getTotalHours(), 1e-9);
		// This assignment has no actual-work records, so getCostValues stays null.
		assertNull(a.getCostValues());
	}

	/** The amount is divided by 100 twice: 10000 in the file is 100% units. */
	@Test
	void actualWorkRecordsGiveUnitsAndDates() throws Exception {
		ResourceAssignment a = decode(assignmentData("mpp14baseline.mpp"), 6, new DateTime(2006, 8, 29, 8, 0, 0));
		ValueArray actual = a.getCostValues();
		assertEquals(40.0, actual.getTotalValue().getTotalHours(), 1e-9);
		assertEquals(40.0, actual.getTotalDuration().getTotalHours(), 1e-9);
		assertEquals(1, actual.getItems().size());
		assertEquals(1.0, actual.getItems().get(0).getUnits(), 1e-9);
		assertEquals(new DateTime(2006, 8, 29, 8, 0, 0), actual.getItems().get(0).getStart());
	}

	@Test
	void calcAssignmentWorkRebuildsWorkAndProgress() {
		ResourceAssignment a = new ResourceAssignment();
		a.start = new DateTime(2006, 8, 29, 8, 0, 0);
		a.finish = new DateTime(2006, 8, 30, 17, 0, 0);
		a.actualWork = new TimeSpan(2 * HOUR);
		a.remainingWork = new TimeSpan(6 * HOUR);
		a.cost = new Decimal("100");
		a.actualCost = new Decimal("25");
		a.actualFinish = a.finish;
		// Work = 2 + 6 = 8 hours, percent = 2 / 8 = 25, and remaining cost = 100 − 25 = 75. The
		// actual start is taken from start, and the preset actual finish is kept.
		ResourceAssignmentReader.calcAssignmentWork(a);
		assertEquals(8.0, a.getWorkSpan().getTotalHours(), 1e-9);
		assertEquals(2.0, a.getActualWorkSpan().getTotalHours(), 1e-9);
		assertEquals(25, a.getPercentWorkComplete());
		assertEquals(new Decimal("75"), a.getRemainingCostAmount());
		assertEquals(a.start, a.getActualStartValue());
		assertEquals(a.finish, a.getActualFinishValue());

		a.actualWork = new TimeSpan(8 * HOUR);
		a.remainingWork = new TimeSpan();
		a.actualFinish = DateTime.MIN_VALUE;
		// With no remaining work the percent is 100, and the cleared actual finish is filled from
		// finish.
		ResourceAssignmentReader.calcAssignmentWork(a);
		assertEquals(100, a.getPercentWorkComplete());
		assertEquals(a.finish, a.getActualFinishValue());

		a.actualWork = new TimeSpan();
		a.remainingWork = new TimeSpan();
		ResourceAssignmentReader.calcAssignmentWork(a);
		assertEquals(100, a.getPercentWorkComplete(), "zero work keeps the percent");

		a.remainingWork = new TimeSpan(8 * HOUR);
		// Remaining work with no actual work gives 0 percent. It also resets both actual dates to
		// MIN_VALUE, including the actual start that the first call set.
		ResourceAssignmentReader.calcAssignmentWork(a);
		assertEquals(0, a.getPercentWorkComplete());
		assertEquals(DateTime.MIN_VALUE, a.getActualStartValue());
		assertEquals(DateTime.MIN_VALUE, a.getActualFinishValue());
	}
}
