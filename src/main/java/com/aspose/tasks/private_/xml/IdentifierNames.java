/*
 * Turns arbitrary text into an identifier: sanitizeName keeps only letters, digits and
 * underscores, and toPascalCase uppercases the first char of that result using the current
 * culture.
 */
package com.aspose.tasks.private_.xml;

import com.aspose.tasks.private_.Exceptions.NullReferenceException;
import com.aspose.tasks.private_.ms.System.Char;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import com.aspose.tasks.private_.ms.System.StringHelper;

/**
 * Identifiers name manipulation routines
 *
 */
public class IdentifierNames
{
    /**
     * Adds a Pascal Casing to the specified identifier name.
     *
     * @param name
     *            Identifier name string.
     * @return Pascal Cased name.
     */
    public static String toPascalCase(String name)
    {
        String sanitazedName = sanitizeName(name);
        // The sanitized name is never empty, because a leading letter or underscore is kept and
        // any other first char adds the Item prefix, so charAt(0) is safe.
        return StringHelper.concat(new Object[] {Char.toUpper(sanitazedName.charAt(0), CultureInfo.getCurrentCulture()), StringHelper.substring(sanitazedName, 1) });
    }

    public static String sanitizeName(String name)
    {
        if (name == null)
            throw new NullReferenceException();
        if (name.length() == 0)
            return "Item";
        
        final int maxID = 400;
        String sanitazedName = "";
        // For example "9 lives" becomes "Item9lives" and "-x" becomes "Itemx".
        if (!Character.isLetter(name.charAt(0)) && name.charAt(0) != '_')
            sanitazedName = "Item";
        for (int i = 0; i < name.length(); i++)
        {
            char c = name.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '_')
                sanitazedName = StringHelper.append(sanitazedName, c);
        }
        // The 400-char cap applies after any prefix is added.
        if (sanitazedName.length() > maxID) {
            sanitazedName = StringHelper.substring(sanitazedName, 0, maxID);
        }
        return sanitazedName;
    }

}
