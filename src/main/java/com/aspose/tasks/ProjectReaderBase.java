package com.aspose.tasks;

import com.aspose.tasks.private_.generic.Dictionary;
import com.aspose.tasks.private_.geometry.TextFormat;

/** What every project-file reader keeps: the project, the open file, its properties and the log. */
abstract class ProjectReaderBase {
	protected StringBuilder log;
	protected Dictionary<Integer, TextFormat> fonts;
	protected Project project;
	/** The project properties: the items of the Props streams of the project and its views. */
	protected VarDataReader projectProps;
	protected boolean isEncoded;
	/** The code an encoded file's data is XORed with. */
	protected byte encryptionCode;
	private CompoundStorage rootStorage;
	private Exception openError;

	/** Opens the compound file and sets the project's file info; reading fails later if it can't be opened. */
	void init(Project project, com.aspose.tasks.private_.io.Stream stream) {
		this.project = project;
		try {
			rootStorage = CompoundStorage.open(ByteReader.readAll(stream));
			project.fileInfo = readFileInfo();
		} catch (Exception e) {
			openError = e;
			project.fileInfo = new ProjectFileInfo(0, null);
		}
	}

	/**
	 * The file info from the CompObj stream: after a 28-byte header, length-prefixed strings give
	 * the application, then the format name that ends with its version.
	 */
	private ProjectFileInfo readFileInfo() {
		DocumentStream compObj = (DocumentStream) rootStorage.getEntry("\u0001CompObj");
		if (compObj == null)
			return new ProjectFileInfo(0, null);
		byte[] data = compObj.getBytes();
		int n = ByteReader.readInt(data, 28);
		String application = new String(data, 32, n - 1, java.nio.charset.StandardCharsets.ISO_8859_1);
		String format = new String(data, 36 + n, ByteReader.readInt(data, 32 + n) - 1, java.nio.charset.StandardCharsets.ISO_8859_1);
		format = format.replaceAll("\\D", "");
		return new ProjectFileInfo(format.isEmpty() ? 0 : Integer.parseInt(format), application);
	}

	CompoundStorage getRootStorage() {
		if (rootStorage == null)
			throw new IllegalStateException("The data is not a readable compound file.", openError);
		return rootStorage;
	}

	/** The settings read before the calendars: the project calendar's name. */
	protected void readProjectSettings() {
		project.calendarName = ProjectPropertiesReader.readString(projectProps, ProjectPropertiesReader.CALENDAR_NAME);
	}

	/** The decoder of an encoded file; null when the file is not encoded. */
	DataDecoder getDecoder() {
		return isEncoded ? new DataDecoder(encryptionCode) : null;
	}
}
