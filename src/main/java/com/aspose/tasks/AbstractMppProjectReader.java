package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.generic.Dictionary;
import com.aspose.tasks.private_.geometry.TextFormat;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.ms.System.Environment;
import com.aspose.tasks.private_.ms.lang.Operators;

/** 
 Abstract class for all types of Mpp Projects
*/
abstract class AbstractMppProjectReader extends ProjectReaderBase implements ProjectReader {
    /** 
 Provides access to task variable data.
*/
    protected VarDataReader taskVarData;

    /** 
 Reads Project summary
*/
    protected void readProjectSummary()
    {
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading project's summary started." }));
        new SummaryInfoReader().read(project, ((DocumentStream)getRootStorage().getEntry("\u0005SummaryInformation")).getBytes());
        new DocSummaryInfoReader().read(project, ((DocumentStream)getRootStorage().getEntry("\u0005DocumentSummaryInformation")).getBytes());
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading project's summary finished." }));
    }

    private void readCommonProjectData()
    {
        new ProjectPropertiesReader().read(project, projectProps, null, null);
    }

    private void calculateProjectAndEarnedValues()
    {
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Project calculation started." }));
        project.updateReferences();
        project.calcResourceStartFinish();
        project.getScheduleItems().apply(new CalendarCalculator());
        project.getResourceList().apply(new ResourceCalculator());
        project.calcSchedule();
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Project calculation finished." }));
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Earned values calculation started." }));
        project.calcEarnedValues();
        project.calcEarnedValueTotals();
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Earned values calculation finished." }));
    }

    protected abstract void readCalendarDefinitions();
    protected abstract void readCalendars();
    protected abstract void readTaskProperties();
    protected abstract Dictionary<Integer, Task> readTasks();
    protected abstract void buildTaskTree(Dictionary<Integer, Task> tasksByUid);
    protected abstract void readTaskLinks(Dictionary<Integer, Task> tasksByUid);
    protected abstract void readResources();
    protected abstract void readResourceAssignments(Dictionary<Integer, Task> tasksByUid);
    protected abstract void readHeader();
    protected abstract void readViews();
    protected abstract void readFilters();
    protected abstract void readTables();
    protected abstract void readGroups();

    private void readProject()
    {
        log = new StringBuilder();
        fonts = new Dictionary<Integer, TextFormat>(16);
        // log version
        log.append(StringHelper.format("Aspose.Tasks for .NET {0} version.", new Object[] { "6.5.0" }));
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), StringHelper.format("Reading project data in '{0}' format, created by '{1}' started.", new Object[] { project.fileInfo.getProjectFileFormat(), project.fileInfo.getProjectApplicationInfo() }) }));

        readHeader();
        readProjectSettings();
        readCalendarDefinitions();
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading project's calendars information started." }));
        readCalendars();
        project.afterCalendarsRead();
        project.getCalendarList().sort(new Calendar.Comparer());
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading calendars finished." }));

        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading common project data started." }));
        readCommonProjectData();
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading common project data finished." }));

        readTaskProperties();

        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading project's tasks started." }));
        Dictionary<Integer, Task> tasksByUid = readTasks();
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading project's tasks finished." }));

        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Building tasks tree started." }));
        buildTaskTree(tasksByUid);
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Building tasks tree finished." }));

        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading task links started." }));
        readTaskLinks(tasksByUid);
        project.getTaskLinkList().sort(new TaskLink.Comparer());
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading task links finished." }));

        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading project's resources started." }));
        readResources();
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading project's resources finished." }));

        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading resource assignments started." }));
        readResourceAssignments(tasksByUid);
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading resource assignments finished." }));

        readProjectViews();

        readProjectSummary();
        calculateProjectAndEarnedValues();

        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading project finished." }));
    }

    private void readProjectViews()
    {
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading font data started" }));
        readFonts();
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading font data finished" }));

        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading views data started." }));
        readViews();
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading views data finished." }));

        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading filters data started." }));
        readFilters();
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading filters data finished." }));

        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading tables data started." }));
        readTables();
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading tables data finished." }));

        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading groups data started" }));
        readGroups();
        log.append(StringHelper.concat(new String[] { Environment.getNewLine(), "Reading groups data finished" }));
    }

    void initAndReadProject(Project project, Stream stream)
    {
        init(project, stream);

        try
        {
            readProject();
        }
        catch (RuntimeException e)
        {
            throw new TasksReadingException("Project reading exception.", e, log.toString());
        }
    }

    /** 
 Reads project data from the specified stream.
 
 @param project The project.
 @param stream The stream.
*/
    @Override
    public void readProject(Project project, Stream stream)
    {
        initAndReadProject(project, stream);
    }

    /** 
 Open stream for reading data from the specified container.
 
 @param layout The root compound file storage.
 @param streamName Name of the stream.
 @return Return opened data stream.
*/
    Stream openVarStream(CompoundStorage layout, String streamName)
    {
        byte[] data;
        DocumentStream stream = (DocumentStream)layout.getEntry(streamName);
        data = stream.getBytes();

        if (isEncoded && getDecoder() != null)
        {
            // unpack data
            if (StringHelper.areEqual(streamName, "Props"))
                return new MemoryStream(getDecoder().decodeProps(data));
            else if (StringHelper.areEqual(streamName, "Var2Data"))
                return new MemoryStream(getDecoder().decodeVarData(data));
            else
                return new MemoryStream(getDecoder().decode(data), false);
        }

        return new MemoryStream(data, false);
    }

    /** 
 Open stream for reading data from the specified container.
 
 @param layout The root compound file storage.
 @param streamName Name of the stream.
 @return Return opened data stream.
*/
    static Stream openPlainStream(CompoundStorage layout, String streamName)
    {
        DocumentStream stream = (DocumentStream)layout.getEntry(streamName);
        return new MemoryStream(stream.getBytes(), false);
    }

    protected void readFonts()
    {
        // font table entry of the project properties
        byte[] font = Operators.as(projectProps.getValues().get(54525952), byte[].class);

        if (font != null)
        {
            int index = 2;
            int fontsCount = ByteReader.readShort(font, 0) & 0xFFFF;

            for (int i = 0; i < fontsCount; ++i)
            {
                index += 2;
                int fontSize = ByteReader.readShort(font, index) & 0xFFFF;
                index += 2;
                String fontName = ByteReader.readString(font, index);
                index += 64;

                if (StringHelper.isNullOrEmpty(fontName))
                    continue;

                TextFormat textFormat = new TextFormat(fontName, fontSize);
                fonts.add(i, textFormat);
            }
        }
    }
}
