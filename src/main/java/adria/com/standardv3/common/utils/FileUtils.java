package adria.com.standardv3.common.utils;

import adria.com.standardv3.utils.ImageFilePath;

/**
 * Same job as ImageFilePath: getPath(Context, Uri) turns a picked Uri into a file path.
 */
public class FileUtils extends ImageFilePath {
}
