package tws.retrofit.bean.responsebody;

import java.io.Serializable;

/**
 * One survey of a QuestionList; none of its fields is read.
 */
public class Surveys implements Serializable {
}
