/*
 * Declares five folder color choices as enum constants.
 */
package unnamed;

public enum FolderColor {
	FOLDER_COLOR_1,
	FOLDER_COLOR_2,
	FOLDER_COLOR_3,
	FOLDER_COLOR_4,
	FOLDER_COLOR_5
}
