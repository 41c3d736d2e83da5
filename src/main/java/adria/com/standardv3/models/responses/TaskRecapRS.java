package adria.com.standardv3.models.responses;

/**
 * Recap of a pending task: the id, reference and version of the demand, as in a save reply.
 */
public class TaskRecapRS extends BaseSaveResponse {
}
