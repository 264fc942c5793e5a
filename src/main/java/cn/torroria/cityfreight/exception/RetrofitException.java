package cn.torroria.cityfreight.exception;

import cn.torroria.cityfreight.bean.other.APIError;

import java.io.IOException;

import retrofit2.Response;

/** 公共异常类. */
public class RetrofitException extends RuntimeException {
    /** Identifies the event kind which triggered a {@link RetrofitException}. */
    private enum Kind {
        /** An {@link APIError} response was received. */
        API,
        /** An {@link IOException} occurred while communicating to the server. */
        NETWORK,
        /** An unsuccessful HTTP status code was received from the server. */
        HTTP,
        /** An internal error occurred while attempting to execute a request. */
        UNEXPECTED
    }

    private final String url;
    private final Response response;
    private final Kind kind;
    private final APIError apiError;

    /**
     * Used for HTTP, network and unexpected kinds; apiError is always null here.
     */
    private RetrofitException(String message, String url, Response response, Kind kind, Throwable exception) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.apiError = null;
    }

    /**
     * The API kind carries no message, cause, url or response. Its details are only available
     * through getAPIError.
     */
    private RetrofitException(APIError apiError, Kind kind) {
        super(null, null);
        this.url = null;
        this.response = null;
        this.kind = kind;
        this.apiError = apiError;
    }

    public static RetrofitException httpError(String url, Response response, Exception exception) {
        // For example, "404 Not Found".
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, exception);
    }

    public static RetrofitException networkError(IOException exception) {
        // Network and unexpected errors have a null url and response.
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception);
    }

    public static RetrofitException apiError(APIError apiError) {
        return new RetrofitException(apiError, Kind.API);
    }

    public boolean isNetworkError() {
        return this.kind == Kind.NETWORK;
    }

    public boolean isHttpError() {
        return this.kind == Kind.HTTP;
    }

    public boolean isAPIError() {
        return this.kind == Kind.API;
    }

    public boolean isUnexpectedError() {
        return this.kind == Kind.UNEXPECTED;
    }

    public String getUrl() {
        return this.url;
    }

    private Response getResponse() {
        return this.response;
    }

    public Kind getKind() {
        return this.kind;
    }

    /** Whether the error response has status code 500. */
    public boolean isServerError() {
        // Only HTTP-kind instances hold a response, so every other kind returns false.
        return this.response != null && this.response.code() == 500;
    }

    /** Get the API error. Returns null if the Error not 'API error' */
    public APIError getAPIError() throws IOException {
        // Returns null for every kind except API.
        return this.apiError == null ? null : this.apiError;
    }

}
