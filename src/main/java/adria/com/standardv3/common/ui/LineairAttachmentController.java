/*
 * An empty public class with no fields and no methods of its own.
 */
package adria.com.standardv3.common.ui;

public class LineairAttachmentController {
}
