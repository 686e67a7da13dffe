package com.aspose.tasks;

/**
 * Each "Not_" name has its positive counterpart's value plus 64, e.g. Late 50 and Not_Late 114.
 * Values 51 to 63 are unused. Finished, Not_Finished and Not_Started have no negated entry.
 */
final class TaskIndicatorType extends com.aspose.tasks.private_.ms.System.v {

	static {
		// Names are the only text IndicatorFormatter has to work with. In a name, "_" becomes a
		// space and "LP"/"RP" become parentheses, so any name added here must follow that scheme.
		register(new e(TaskIndicatorType.class, Integer.class) {
			{
				a("Normal", (long) 0);
				a("Milestone", (long) 1);
				a("Summary", (long) 2);
				a("Critical", (long) 3);
				a("Noncritical", (long) 4);
				a("Marked", (long) 5);
				a("Finished", (long) 6);
				a("InProgress", (long) 7);
				a("Not_Finished", (long) 8);
				a("Not_Started", (long) 9);
				a("Started_Late", (long) 10);
				a("Finished_Late", (long) 11);
				a("Started_Early", (long) 12);
				a("Finished_Early", (long) 13);
				a("Started_On_Time", (long) 14);
				a("Finished_On_Time", (long) 15);
				a("Flag1", (long) 16);
				a("Flag2", (long) 17);
				a("Flag3", (long) 18);
				a("Flag4", (long) 19);
				a("Flag5", (long) 20);
				a("Flag6", (long) 21);
				a("Flag7", (long) 22);
				a("Flag8", (long) 23);
				a("Flag9", (long) 24);
				a("Flag10", (long) 25);
				a("Rolled_Up", (long) 26);
				a("Project_Summary", (long) 27);
				a("Split", (long) 28);
				a("External_Tasks", (long) 29);
				a("Flag11", (long) 30);
				a("Flag12", (long) 31);
				a("Flag13", (long) 32);
				a("Flag14", (long) 33);
				a("Flag15", (long) 34);
				a("Flag16", (long) 35);
				a("Flag17", (long) 36);
				a("Flag18", (long) 37);
				a("Flag19", (long) 38);
				a("Flag20", (long) 39);
				a("Group_By_Summary", (long) 40);
				a("Deliverable", (long) 41);
				a("Dependency", (long) 42);
				a("Active", (long) 43);
				a("Manually_Scheduled", (long) 44);
				a("Warning", (long) 45);
				// Formats as "Placeholder (Start)". Parentheses are spelled LP and RP so the name
				// stays a plain identifier.
				a("Placeholder_LPStartRP", (long) 46);
				a("Placeholder_LPFinishRP", (long) 47);
				a("Placeholder_LPDurationRP", (long) 48);
				a("Placeholder", (long) 49);
				a("Late", (long) 50);
				a("Not_Normal", (long) 64);
				a("Not_Milestone", (long) 65);
				a("Not_Summary", (long) 66);
				a("Not_Critical", (long) 67);
				a("Not_Marked", (long) 69);
				a("Not_InProgress", (long) 71);
				a("Not_Started_Late", (long) 74);
				a("Not_Finished_Late", (long) 75);
				a("Not_Started_Early", (long) 76);
				a("Not_Finished_Early", (long) 77);
				a("Not_Started_On_Time", (long) 78);
				a("Not_Finished_On_Time", (long) 79);
				a("Not_Flag1", (long) 80);
				a("Not_Flag2", (long) 81);
				a("Not_Flag3", (long) 82);
				a("Not_Flag4", (long) 83);
				a("Not_Flag5", (long) 84);
				a("Not_Flag6", (long) 85);
				a("Not_Flag7", (long) 86);
				a("Not_Flag8", (long) 87);
				a("Not_Flag9", (long) 88);
				a("Not_Flag10", (long) 89);
				a("Not_Rolled_Up", (long) 90);
				a("Not_Project_Summary", (long) 91);
				a("Not_Split", (long) 92);
				a("Not_External_Tasks", (long) 93);
				a("Not_Flag11", (long) 94);
				a("Not_Flag12", (long) 95);
				a("Not_Flag13", (long) 96);
				a("Not_Flag14", (long) 97);
				a("Not_Flag15", (long) 98);
				a("Not_Flag16", (long) 99);
				a("Not_Flag17", (long) 100);
				a("Not_Flag18", (long) 101);
				a("Not_Flag19", (long) 102);
				a("Not_Flag20", (long) 103);
				a("Not_Group_By_Summary", (long) 104);
				a("Not_Deliverable", (long) 105);
				a("Not_Dependency", (long) 106);
				a("Not_Active", (long) 107);
				a("Not_Manually_Scheduled", (long) 108);
				a("Not_Warning", (long) 109);
				a("Not_Placeholder_LPStartRP", (long) 110);
				a("Not_Placeholder_LPFinishRP", (long) 111);
				a("Not_Placeholder_LPDurationRP", (long) 112);
				a("Not_Placeholder", (long) 113);
				a("Not_Late", (long) 114);
			}
		});
	}

	/**
	 * Never instantiated; the static registration is the whole type.
	 */
	private TaskIndicatorType() {
	}
}
