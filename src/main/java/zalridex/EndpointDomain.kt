package zalridex

class EndpointDomain(val domainUrl: String)
