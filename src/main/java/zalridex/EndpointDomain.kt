package zalridex

internal class EndpointDomain(val domainUrl: String)
