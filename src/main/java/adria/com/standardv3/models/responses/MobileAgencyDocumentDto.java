package adria.com.standardv3.models.responses;

/**
 * A document of the remote agency; no caller reads its fields.
 */
public class MobileAgencyDocumentDto {
}
