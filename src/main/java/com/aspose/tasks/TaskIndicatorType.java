/*
 * Registers the task indicator names and their integer values with the shared Enum registry, so
 * that EnumHelper can turn a stored indicator number into its name. The names follow a code: an
 * underscore stands for a space and LP and RP for parentheses, which IndicatorFormatter converts
 * when building its text. Values 0 to 50 are plain indicators; their negations sit 64 higher.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.Enum;

final class TaskIndicatorType extends Enum {

	static {
		// Backed by Integer, though each constant is passed as a long; the anonymous subclass's
		// initializer block adds every constant when the static block runs at class
		// initialization.
		register(new SimpleEnum(TaskIndicatorType.class, Integer.class) {
			{
				addConstant("Normal", (long) 0);
				addConstant("Milestone", (long) 1);
				addConstant("Summary", (long) 2);
				addConstant("Critical", (long) 3);
				addConstant("Noncritical", (long) 4);
				addConstant("Marked", (long) 5);
				addConstant("Finished", (long) 6);
				addConstant("InProgress", (long) 7);
				// Not_Finished and Not_Started are plain indicators at 8 and 9, not part of the
				// 64-offset negated block below.
				addConstant("Not_Finished", (long) 8);
				addConstant("Not_Started", (long) 9);
				addConstant("Started_Late", (long) 10);
				addConstant("Finished_Late", (long) 11);
				addConstant("Started_Early", (long) 12);
				addConstant("Finished_Early", (long) 13);
				addConstant("Started_On_Time", (long) 14);
				addConstant("Finished_On_Time", (long) 15);
				addConstant("Flag1", (long) 16);
				addConstant("Flag2", (long) 17);
				addConstant("Flag3", (long) 18);
				addConstant("Flag4", (long) 19);
				addConstant("Flag5", (long) 20);
				addConstant("Flag6", (long) 21);
				addConstant("Flag7", (long) 22);
				addConstant("Flag8", (long) 23);
				addConstant("Flag9", (long) 24);
				addConstant("Flag10", (long) 25);
				addConstant("Rolled_Up", (long) 26);
				addConstant("Project_Summary", (long) 27);
				addConstant("Split", (long) 28);
				addConstant("External_Tasks", (long) 29);
				// Flag11 to Flag20 continue at 30 to 39, after the four indicators at 26 to 29
				// that interrupt the Flag1 to Flag10 run.
				addConstant("Flag11", (long) 30);
				addConstant("Flag12", (long) 31);
				addConstant("Flag13", (long) 32);
				addConstant("Flag14", (long) 33);
				addConstant("Flag15", (long) 34);
				addConstant("Flag16", (long) 35);
				addConstant("Flag17", (long) 36);
				addConstant("Flag18", (long) 37);
				addConstant("Flag19", (long) 38);
				addConstant("Flag20", (long) 39);
				addConstant("Group_By_Summary", (long) 40);
				addConstant("Deliverable", (long) 41);
				addConstant("Dependency", (long) 42);
				addConstant("Active", (long) 43);
				addConstant("Manually_Scheduled", (long) 44);
				addConstant("Warning", (long) 45);
				// After IndicatorFormatter's replacements these three read as Placeholder (Start),
				// Placeholder (Finish) and Placeholder (Duration).
				addConstant("Placeholder_LPStartRP", (long) 46);
				addConstant("Placeholder_LPFinishRP", (long) 47);
				addConstant("Placeholder_LPDurationRP", (long) 48);
				addConstant("Placeholder", (long) 49);
				addConstant("Late", (long) 50);
				// Each Not_ value is its plain counterpart plus 64: Not_Normal is 0 + 64 = 64, and
				// Not_Late below is 50 + 64 = 114.
				addConstant("Not_Normal", (long) 64);
				addConstant("Not_Milestone", (long) 65);
				addConstant("Not_Summary", (long) 66);
				addConstant("Not_Critical", (long) 67);
				addConstant("Not_Noncritical", (long) 68);
				addConstant("Not_Marked", (long) 69);
				// 70, 72 and 73 are not registered, so Finished, Not_Finished and Not_Started have
				// no 64-offset negation.
				addConstant("Not_InProgress", (long) 71);
				addConstant("Not_Started_Late", (long) 74);
				addConstant("Not_Finished_Late", (long) 75);
				addConstant("Not_Started_Early", (long) 76);
				addConstant("Not_Finished_Early", (long) 77);
				addConstant("Not_Started_On_Time", (long) 78);
				addConstant("Not_Finished_On_Time", (long) 79);
				addConstant("Not_Flag1", (long) 80);
				addConstant("Not_Flag2", (long) 81);
				addConstant("Not_Flag3", (long) 82);
				addConstant("Not_Flag4", (long) 83);
				addConstant("Not_Flag5", (long) 84);
				addConstant("Not_Flag6", (long) 85);
				addConstant("Not_Flag7", (long) 86);
				addConstant("Not_Flag8", (long) 87);
				addConstant("Not_Flag9", (long) 88);
				addConstant("Not_Flag10", (long) 89);
				addConstant("Not_Rolled_Up", (long) 90);
				addConstant("Not_Project_Summary", (long) 91);
				addConstant("Not_Split", (long) 92);
				addConstant("Not_External_Tasks", (long) 93);
				addConstant("Not_Flag11", (long) 94);
				addConstant("Not_Flag12", (long) 95);
				addConstant("Not_Flag13", (long) 96);
				addConstant("Not_Flag14", (long) 97);
				addConstant("Not_Flag15", (long) 98);
				addConstant("Not_Flag16", (long) 99);
				addConstant("Not_Flag17", (long) 100);
				addConstant("Not_Flag18", (long) 101);
				addConstant("Not_Flag19", (long) 102);
				addConstant("Not_Flag20", (long) 103);
				addConstant("Not_Group_By_Summary", (long) 104);
				addConstant("Not_Deliverable", (long) 105);
				addConstant("Not_Dependency", (long) 106);
				addConstant("Not_Active", (long) 107);
				addConstant("Not_Manually_Scheduled", (long) 108);
				addConstant("Not_Warning", (long) 109);
				addConstant("Not_Placeholder_LPStartRP", (long) 110);
				addConstant("Not_Placeholder_LPFinishRP", (long) 111);
				addConstant("Not_Placeholder_LPDurationRP", (long) 112);
				addConstant("Not_Placeholder", (long) 113);
				addConstant("Not_Late", (long) 114);
			}
		});
	}

	/**
	 * The private constructor leaves the class with no instances; it is used only through its
	 * registered constants.
	 */
	private TaskIndicatorType() {
	}
}
