/*
 * Lays out a report table as positioned text elements across a list of pages, starting from an
 * origin point and a table section. render must run title, header and rows in that order. The
 * title sets headerHeight, which positions the header, and the header's measured height sets the
 * offset of the first data row. Each row is turned into cell strings by the columns, measured and
 * placed down the page. When a row would pass a page's content bottom, the current section is
 * attached to that page and layout continues at the top of the next page, with new pages appended
 * when the list runs out.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.ms.System.Func;
import com.aspose.tasks.private_.ms.System.MathHelper;
import com.aspose.tasks.private_.ms.System.StringHelper;

class TableRenderer
{
	private FloatPoint origin = new FloatPoint();
	private ArrayList2<Object> rowData = new ArrayList2<Object>();
	private ArrayList2<ReportTableColumn> columns = new ArrayList2<ReportTableColumn>();
	private TableSection context;
	private ArrayList2<RenderPage> pages;
	/**
	 * Index of the page the rows start on, and also the first number given to a ReportTableRow.
	 */
	private int startIndex;
	/**
	 * Stays 0 when there is neither a title nor a subtitle; otherwise renderTitle sets it to their
	 * combined height.
	 */
	private float headerHeight;

    public TableRenderer(ArrayList2<RenderPage> pages, int startIndex, TableSection context, FloatPoint origin)
    {
        origin.copyTo(this.origin);
        this.pages = pages;
        this.context = context;
        this.startIndex = startIndex;
    }

    public ArrayList2<ReportTableColumn> getColumns()

	{
		return columns;
	}
	public void setColumns(ArrayList2<ReportTableColumn> value)

	{
		columns = value;
	}

    public ArrayList2<Object> getRowData()
    {
        return rowData;
    }

    public void setRowData(ArrayList2<Object> value)
    {
        rowData = value;
    }

    public void render()
    {
       renderTitle();
       renderHeader();
       renderRows();
    }

    private void renderHeader()
    {
       float left = origin.getX();
       // The header row sits directly below the title block, so origin y 50 and headerHeight 20
       // put it at 70.
       float top = origin.getY() + headerHeight;
       TextStyle style = context.getStyles().getHeaderStyle();
       ArrayList2<String> headerTexts = columns.convertAll(new Func<ReportTableColumn, String >() {

            @Override public String invoke(ReportTableColumn column)
            {
                return column.getName();
            }

        });
       // The header row takes the height of its tallest wrapped column name, and renderRows then
       // uses that height to step down to the first data row.
       context.getHeaderRow().setHeight(measureRowHeight(headerTexts, style));

        for (ReportTableColumn column : columns)
        {
            FloatPoint anchor = new FloatPoint(left, top);
            SizeF size = new SizeF(column.getWidth(), context.getHeaderRow().getHeight());
            context.getHeaderRow().getCells().addItem(context.getElementFactory().createText(anchor.copy(), size.copy(), column.getName(), style, pages.getItem(0).getContentBounds().getBottom(), 0));
            left += column.getWidth();
        }
    }

    private void renderRows()
    {
        // top starts at the header row's top, and each row first adds the previous row's height.
        // With the header at 70 and 24 high, the first data row lands at 94.
        float top = origin.getY() + headerHeight;
        float rowHeight = context.getHeaderRow().getHeight();
        TextStyle style = context.getStyles().getCellStyle();
        int rowIndex = startIndex;
        RenderPage page = pages.getItem(startIndex);
        TableSection pageContext = context;
        int currentStartIndex = startIndex;
        int filledPages = 0;
        int pageCount = pages.size();

        for (Object row : rowData)
        {
            ArrayList2<String> rowTexts = getRowTexts(row);
            if (rowTexts.size() != columns.size())
            {
                throw new InvalidOperationException("Jagged tables are not supported.");
            }
            float left = origin.getX();
            top += rowHeight;
            ReportTableRow tableRow = new ReportTableRow(rowIndex++);
            rowHeight = measureRowHeight(rowTexts, style);
            tableRow.setHeight((int) rowHeight);

            // A row that would cross the page's content bottom closes the current section on that
            // page, and the row itself is placed at the top of the next page.
            if (top + rowHeight > page.getContentBounds().getBottom())
            {
                ++filledPages;
                page.addTable(pageContext);

                // Existing pages after startIndex are reused in order. Only when they run out are
                // new pages built with the first page's settings and appended to the shared list,
                // so the caller sees them.
                if (pageCount > currentStartIndex + filledPages)
                {
                    page = pages.getItem(currentStartIndex + filledPages);
                }
                else
                {
                    page = new AdditionalPage(context.getElementFactory(), pages.getItem(0).getOptions().getPageSettings());
                    pages.addItem(page);
                }

                top = page.getContentBounds().getTop();
                // A continuation section gets only the element factory and the styles of the
                // original section, not its heading, its title elements or its header cells.
                pageContext = createContinuationSection();
            }

            for (int i = 0; i < rowTexts.size(); i++)
            {
                ReportTableColumn column = columns.getItem(i);
                FloatPoint anchor = new FloatPoint(left, top);
                SizeF size = new SizeF(column.getWidth(), rowHeight);
                tableRow.getCells().addItem(context.getElementFactory().createText(anchor.copy(), size.copy(), rowTexts.getItem(i), style, page.getContentBounds().getBottom(), 0));
                left += column.getWidth();
            }

            pageContext.getRows().addItem(tableRow);
        }

        // The last section is attached after the loop. This also covers an empty rowData, where
        // the original section with only its title and header goes to the start page.
        page.addTable(pageContext);
    }

    private void renderTitle()
    {
        if (!StringHelper.isNullOrEmpty(context.getHeading().getTitle()))
        {
            // The title is normalized before it is measured and drawn, and its height is measured
            // for a fixed 200-wide box.
            headerHeight = measureTextHeight(StringHelper.normalize(context.getHeading().getTitle()), context.getStyles().getTitleStyle(), 200);
            FloatPoint anchor = new FloatPoint(origin.getX(), origin.getY());
            SizeF size = new SizeF(200, headerHeight);
            context.addElement(context.getElementFactory().createText(anchor.copy(), size.copy(), StringHelper.normalize(context.getHeading().getTitle()), context.getStyles().getTitleStyle(), 0));
        }

        if (!StringHelper.isNullOrEmpty(context.getHeading().getSubtitle()))
        {
            // The subtitle's height is two thirds of its measured height. It is placed below the
            // title, or at the origin when there is no title, and then added to headerHeight.
            float subtitleHeight = measureTextHeight(context.getHeading().getSubtitle(), context.getStyles().getSubtitleStyle(), 200) / 1.5f;
            FloatPoint anchor = new FloatPoint(origin.getX(), origin.getY() + headerHeight);
            SizeF size = new SizeF(200, subtitleHeight);
            context.addElement(context.getElementFactory().createText(anchor.copy(), size.copy(), context.getHeading().getSubtitle(), context.getStyles().getSubtitleStyle(), 0));
            headerHeight += subtitleHeight;
        }
    }

    /**
     * Returns one string per column, in column order, each produced by that column from the row
     * object.
     */
    private ArrayList2<String> getRowTexts(Object row)
    {
        ArrayList2<String> res = new ArrayList2<String>();

        for (ReportTableColumn column : columns)
        {
            res.addItem(column.getText(row));
        }

        return res;
    }

    /**
     * The floor is twice the font size in points. The result is the largest wrapped height over
     * the columns, with the text at index i measured against the width of column i.
     */
    private int measureRowHeight(ArrayList2<String> texts, TextStyle style)
    {
        int maxHeight = (int)(style.getSizeInPoints() * 2.0f);

        for (int i = 0; i < texts.size(); i++)
        {
            ReportTableColumn column = columns.getItem(i);
            int measuredHeight = measureTextHeight(texts.getItem(i), style, column.getWidth());

            if (measuredHeight > maxHeight)
            {
                maxHeight = measuredHeight;
            }
        }

        return maxHeight;
    }

    /**
     * Null or empty text, and text that fits on one line, take the base height of twice the font
     * size. Longer text adds one font size per extra line plus 5 for every line. For example, size
     * 10, width 100 and a text width of 250 give 3 lines and 20 + 20 + 15 = 55.
     */
    private int measureTextHeight(String text, TextStyle style, int width)
    {
        int resHeight = (int)(style.getSizeInPoints() * 2.0f);

        if (StringHelper.isNullOrEmpty(text))
        {
            return resHeight;
        }

        // number of lines the text wraps into within the given width
        int lines = (int) MathHelper.ceiling(style.getInternalFont().measureWidth(text) / width);

        if (lines <= 1)
        {
            return resHeight;
        }
        else
        {
            return (int) (resHeight + (lines - 1) * style.getSizeInPoints() + lines * 5);
        }
    }

    private TableSection createContinuationSection()
    {
        TableSection res = new TableSection(context.getElementFactory());
        res.setStyles(context.getStyles());
        return res;
    }
}
