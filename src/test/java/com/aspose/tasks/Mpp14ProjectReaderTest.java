/*
 * Reads sample project files from the shared data folder with Mpp14ProjectReader and checks what
 * it fills in: the task tree and dates, links, resources, assignments, calendars, document
 * properties and the reader's font list. Further cases cover calendar exceptions, failure on input
 * that is not a compound file or is cut short, and the byte-level helpers for stored dates and
 * encoded streams. Every test makes its own Project and reader, so nothing carries over between
 * tests.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.DateTime;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class Mpp14ProjectReaderTest {
	static byte[] sample(String name) throws Exception {
		// The path is relative to the working directory, so the samples are found only when the
		// tests run from a directory next to shared/data.
		return Files.readAllBytes(Path.of("../shared/data", name));
	}

	private static Task task(Project p, int uid) {
		// Searches all schedule items in order for a matching unique id. It returns null when no
		// task matches, and the callers use the result without checking.
		for (Task t : p.getScheduleItems())
			if (t.getUid() == uid)
				return t;
		return null;
	}

	@Test
	void readsTheBaselineSample() throws Exception {
		Project p = new Project();
		Mpp14ProjectReader reader = new Mpp14ProjectReader();
		reader.readProject(p, new MemoryStream(sample("mpp14baseline.mpp")));

		assertEquals(14, p.getFileInfo().getProjectFileFormat());
		assertEquals(15, p.getScheduleItems().size());
		Task root = p.getRootTask();
		assertEquals(0, root.getUid());
		assertEquals(2, root.getChildTasks().size());
		Task base = root.getChildTasks().get(0);
		assertEquals("Base Task", base.getName());
		assertEquals(6, base.getChildTasks().size());
		// Unique id and display id differ here, since uid 7 has id 5. That is why the helper looks
		// tasks up by uid.
		Task subtask4 = task(p, 7);
		assertEquals(5, subtask4.getId());
		assertEquals("Subtask 4", subtask4.getName());
		assertSame(base, subtask4.getParentTask());
		assertEquals(new DateTime(2006, 8, 29, 8, 0, 0), subtask4.getStart());
		assertEquals(new DateTime(2006, 9, 11, 17, 0, 0), subtask4.getFinish());
		assertEquals(80.0, subtask4.getDuration().getTotalHours(), 1e-9);
		assertTrue(task(p, 5).isMilestone());
		assertEquals(4, task(p, 14).getOutlineLevel());
		assertEquals("Subtask B1", task(p, 14).getParentTask().getName());
		assertTrue(base.isSummary());
		assertEquals(new DateTime(2006, 8, 24, 8, 0, 0), base.getStart());
		assertEquals(new DateTime(2006, 9, 14, 17, 0, 0), base.getFinish());
		assertEquals(new DateTime(2006, 8, 24, 8, 0, 0), p.getProjectStart());
		assertEquals(new DateTime(2006, 9, 14, 17, 0, 0), p.getProjectFinish());

		assertEquals(6, p.getTaskLinkList().size());
		TaskLink first = p.getTaskLinkList().get(0);
		assertEquals("Subtask 1", first.getPredecessor().getName());
		assertEquals("Subtask 2", first.getSuccessor().getName());
		assertEquals(TaskLink.FS, first.getLinkType());

		assertEquals(3, p.getResourceList().size());
		Resource wade = p.getResourceList().get(1);
		assertEquals("Wade Golden", wade.getName());
		assertEquals(128.0, wade.getWork().getTotalHours(), 1e-9);
		assertEquals(new DateTime(2006, 9, 14, 17, 0, 0), wade.getFinish());
		assertEquals(10, p.getResourceAssignmentList().size());

		assertEquals(5, p.getCalendarList().size());
		assertEquals("Standard", p.getCalendar().getName());
		// assertSame requires the very Calendar object the project uses, so a resource calendar
		// must point at that instance rather than at an equal copy.
		assertSame(p.getCalendar(), wade.getCalendar().getBaseCalendar());

		assertEquals("MPP12BaselineTest-9", p.getTitle());
		assertEquals("Wade Golden", p.getAuthor());
		assertEquals("Steelray Software", p.getCompany());
		// fonts is held by the reader, not the project, which is why this test keeps the reader in
		// a variable.
		assertEquals("Arial", reader.fonts.get(0).getFont().getName());
		assertEquals(8f, reader.fonts.get(0).getFont().getSize2D());
	}

	@Test
	void calendarExceptionsAreReadAndCounted() throws Exception {
		Project p = new Project();
		new Mpp14ProjectReader().readProject(p, new MemoryStream(sample("calendar-exceptions.mpp")));
		// 20 December 2019 to 2 January 2020: 23 to 25 December and 1 January are holidays, six working days left
		assertEquals(48.0, p.getCalendar().getWorkingTime(new DateTime(2019, 12, 20), new DateTime(2020, 1, 3)).getTotalHours(), 1e-9);
		Calendar resource = p.getCalendarList().get(1);
		assertSame(p.getCalendar(), resource.getBaseCalendar());
		assertFalse(resource.isDayWorking(new DateTime(2019, 12, 24)));
		assertTrue(resource.isDayWorking(new DateTime(2019, 12, 26)));
	}

	@Test
	void dataThatIsNoCompoundFileOrIsCutShortFailsWithTheLog() throws Exception {
		// One input has no compound-file structure at all, and the other is a real sample cut to
		// its first 20000 bytes. Both must raise TasksReadingException.
		for (byte[] data : new byte[][] { "not a project".getBytes(), Arrays.copyOf(sample("mpp14baseline.mpp"), 20000) }) {
			TasksReadingException e = assertThrows(TasksReadingException.class,
					() -> new Mpp14ProjectReader().readProject(new Project(), new MemoryStream(data)));
			// Passing the log as the failure message shows what the reader logged when the
			// expected text is missing.
			assertTrue(e.getLogText().contains("Reading project data in"), e.getLogText());
		}
	}

	@Test
	void storedDatesDecodeAndEncodedStreamsAreXored() throws Exception {
		byte[] start = { (byte) 0xC0, 0x12, 0x50, 0x20 }, tenths = { (byte) 0xC0, (byte) 0xA6, 0x19, 0x07 };
		// The two readers decode different four-byte layouts to the same instant. readTimestamp
		// maps all bits set to DateTime.MIN_VALUE.
		assertEquals(new DateTime(2006, 8, 24, 8, 0, 0), ByteReader.readTimestamp(start, 0));
		assertEquals(new DateTime(2006, 8, 24, 8, 0, 0), ByteReader.readDateTime(tenths, 0));
		assertEquals(DateTime.MIN_VALUE, ByteReader.readTimestamp(new byte[] { -1, -1, -1, -1 }, 0));

		org.apache.poi.poifs.filesystem.POIFSFileSystem fs = new org.apache.poi.poifs.filesystem.POIFSFileSystem();
		fs.getRoot().createDocument("Props", new java.io.ByteArrayInputStream(new byte[] { 0x5B, 0x58 }));
		Mpp14ProjectReader reader = new Mpp14ProjectReader();
		CompoundStorage storage = new CompoundStorage(fs.getRoot());
		assertArrayEquals(new byte[] { 0x5B, 0x58 }, ByteReader.readAll(reader.openVarStream(storage, "Props")));
		// Once isEncoded is set, each byte is XORed with encryptionCode: 0x5B ^ 0x5A = 0x01 and
		// 0x58 ^ 0x5A = 0x02.
		reader.isEncoded = true;
		reader.encryptionCode = 0x5A;
		assertArrayEquals(new byte[] { 1, 2 }, ByteReader.readAll(reader.openVarStream(storage, "Props")));
	}
}
