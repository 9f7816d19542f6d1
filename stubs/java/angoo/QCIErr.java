// Stand-in for the cloud-phone SDK: result codes.
package angoo;

public enum QCIErr {
    QCIErr_START_APP_SUCCESS, QCIErr_CLOSE_APP_SUCCESS, QCIErr_RESUME_SUCCESS,
    QCIErr_SESSION_NOT_FOUND, QCIErr_INITFAILED, QCIErr_INSTALL_FAIL
}
